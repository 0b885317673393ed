/*
 * Reads a local SQLite file of club data (members, events, news, newsletters, projects and info
 * pages) into model records, and can also count or empty its tables. Every public method follows
 * one pattern: open the file named by DatabaseConfig.databaseFile into the shared database field,
 * run one or more rawQuery calls, copy each cursor row into a new record by column position, close
 * the cursor, then close the handle in finally through closeDatabase. Exceptions thrown inside
 * each try are caught and printed or logged, so callers get an empty or partial list, an empty or
 * partial map, or null, and no error. getEventsByDate parses its argument before its try, so a
 * malformed date does throw to the caller. Columns are read by index after SELECT *, so each
 * table's column order must match the order of the setter calls.
 */
package club.obdavio.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import club.obdavio.model.ProjectRecord;
import club.obdavio.model.EventRecord;
import club.obdavio.model.MemberRecord;
import club.obdavio.model.NewsletterRecord;
import club.obdavio.model.NewsRecord;
import club.obdavio.model.NewsletterDetailRecord;
import club.obdavio.model.PageRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds no state besides one database handle. Each public call opens its own handle and closes it
 * before returning, so no connection stays open between calls.
 */
public class ClubDataSource {

    /**
     * Each public method overwrites this with a fresh handle when it opens the file, and
     * closeDatabase closes it in that method's finally. Between calls it still refers to the last
     * handle, which is already closed, so nothing may use it outside a method that has just opened
     * it.
     */
    private SQLiteDatabase database;

    /**
     * Opens nothing. The field stays null until the first query or clear call assigns it.
     */
    public ClubDataSource() {
    }

    /** Closes the handle in finally, if the open before it got one. */
    private void closeDatabase() {
        if (this.database != null)
            this.database.close();
    }

    /**
     * When sid is 0, searchText is ignored and every member is returned, ordered by Name. Any
     * other sid keeps only the rows whose Name contains searchText. SQLite's LIKE ignores case for
     * ASCII letters, so the text ab also finds a Name containing AB. A percent sign or underscore
     * in searchText acts as a LIKE wildcard, not as a literal character.
     */
    public ArrayList searchMembers(int sid, String searchText) {
        ArrayList attreclist = new ArrayList();
        try {
            // Flags 0 is OPEN_READWRITE without CREATE_IF_NECESSARY. If the file is missing,
            // openDatabase throws, and the catch below turns that into an empty list.
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            Cursor cursor;
            if (sid == 0)
                cursor = this.database.rawQuery("SELECT *" + " FROM " + "Members" + " ORDER BY Name", null);
            else
                cursor = this.database.rawQuery("SELECT *" + " FROM " + "Members" + " where Name like ?  " + "ORDER BY Name", new String[]{"%" + searchText + "%"});
            // moveToFirst returns false on an empty result, so no record is built. Otherwise a
            // record is built for the current row and moveToNext advances until it returns false
            // after the last row.
            if (cursor.moveToFirst()) {
                while (true) {
                    // The indexes 0 to 43 follow the Members table's column order because the
                    // query is SELECT *. Adding or reordering a table column shifts every later
                    // index. getMembersById and searchMembersByContact copy this same mapping, so
                    // all three must change together.
                    MemberRecord rec = new MemberRecord();
                    rec.setMemberId(cursor.getInt(0));
                    rec.setLevel(cursor.getInt(1));
                    rec.setName(cursor.getString(2));
                    rec.setMobileNumber(cursor.getString(3));
                    rec.setEmail(cursor.getString(4));
                    rec.setBirthday(cursor.getString(5));
                    rec.setPhotoUrl(cursor.getString(6));
                    rec.setGender(cursor.getInt(7));
                    rec.setOfficeAddressLine1(cursor.getString(8));
                    rec.setOfficeAddressLine2(cursor.getString(9));
                    rec.setOfficeAddressLine3(cursor.getString(10));
                    rec.setOfficeAddressLine4(cursor.getString(11));
                    rec.setOfficePostalCode(cursor.getString(12));
                    rec.setOfficeTel(cursor.getString(13));
                    rec.setOfficeFax(cursor.getString(14));
                    rec.setCity(cursor.getString(15));
                    rec.setResidenceAddressLine1(cursor.getString(16));
                    rec.setResidenceAddressLine2(cursor.getString(17));
                    rec.setResidenceAddressLine4(cursor.getString(18));
                    rec.setResidencePostalCode(cursor.getString(19));
                    rec.setResidenceTel(cursor.getString(20));
                    rec.setResidenceFax(cursor.getString(21));
                    rec.setSpouseName(cursor.getString(22));
                    rec.setChildCount(cursor.getInt(23));
                    rec.setSpousePhone(cursor.getString(24));
                    rec.setSpouseEmail(cursor.getString(25));
                    rec.setSpouseBirthday(cursor.getString(26));
                    rec.setWeddingAnniversary(cursor.getString(27));
                    rec.setFamilyMember1Name(cursor.getString(28));
                    rec.setFamilyMember1Birthday(cursor.getString(29));
                    rec.setFamilyMember2Name(cursor.getString(30));
                    rec.setFamilyMember2Birthday(cursor.getString(31));
                    rec.setFamilyMember3Name(cursor.getString(32));
                    rec.setFamilyMember3Birthday(cursor.getString(33));
                    rec.setFamilyMember4Name(cursor.getString(34));
                    rec.setFamilyMember4Birthday(cursor.getString(35));
                    rec.setFamilyMember5Name(cursor.getString(36));
                    rec.setFamilyMember5Birthday(cursor.getString(37));
                    rec.setFamilyMember6Name(cursor.getString(38));
                    rec.setFamilyMember6Birthday(cursor.getString(39));
                    rec.setFamilyMember7Name(cursor.getString(40));
                    rec.setFamilyMember7Birthday(cursor.getString(41));
                    rec.setClassification(cursor.getString(42));
                    rec.setLastUpdated(cursor.getString(43));
                    // The raw ArrayList holds only MemberRecord objects in this method. Callers
                    // cast each element back.
                    attreclist.add(rec);
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            // Runs only on the normal path, after the last row has been copied. It releases the
            // cursor before finally closes the database that owns it.
            if ((cursor != null) && (!cursor.isClosed())){
                cursor.close();
            }
        } catch (Exception e) {
            // An exception part way through the rows leaves the records added so far in the list.
            // The caller gets that partial list, or an empty one, with nothing to tell it apart
            // from a complete result.
            e.printStackTrace();
        } finally {
            // The handle closes on every path through the try once it was opened, so later calls
            // must open the database again.
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * The int id is appended straight into the SQL text, so only digits, or a leading minus sign,
     * can appear in it. Returns a list rather than one record: it is empty when no row has that
     * Member_Id, and it holds every row if several share it.
     */
    public ArrayList getMembersById(int id) {
        ArrayList attreclist = new ArrayList();
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            Cursor cursor;
            // No bind arguments are passed because the value is already inside the query string.
            cursor = this.database.rawQuery("SELECT *" + " FROM " + "Members" + " where Member_Id=" + id, null);
            if (cursor.moveToFirst()) {
                while (true) {
                    MemberRecord rec = new MemberRecord();
                    rec.setMemberId(cursor.getInt(0));
                    rec.setLevel(cursor.getInt(1));
                    rec.setName(cursor.getString(2));
                    rec.setMobileNumber(cursor.getString(3));
                    rec.setEmail(cursor.getString(4));
                    rec.setBirthday(cursor.getString(5));
                    rec.setPhotoUrl(cursor.getString(6));
                    rec.setGender(cursor.getInt(7));
                    rec.setOfficeAddressLine1(cursor.getString(8));
                    rec.setOfficeAddressLine2(cursor.getString(9));
                    rec.setOfficeAddressLine3(cursor.getString(10));
                    rec.setOfficeAddressLine4(cursor.getString(11));
                    rec.setOfficePostalCode(cursor.getString(12));
                    rec.setOfficeTel(cursor.getString(13));
                    rec.setOfficeFax(cursor.getString(14));
                    rec.setCity(cursor.getString(15));
                    rec.setResidenceAddressLine1(cursor.getString(16));
                    rec.setResidenceAddressLine2(cursor.getString(17));
                    rec.setResidenceAddressLine4(cursor.getString(18));
                    rec.setResidencePostalCode(cursor.getString(19));
                    rec.setResidenceTel(cursor.getString(20));
                    rec.setResidenceFax(cursor.getString(21));
                    rec.setSpouseName(cursor.getString(22));
                    rec.setChildCount(cursor.getInt(23));
                    rec.setSpousePhone(cursor.getString(24));
                    rec.setSpouseEmail(cursor.getString(25));
                    rec.setSpouseBirthday(cursor.getString(26));
                    rec.setWeddingAnniversary(cursor.getString(27));
                    rec.setFamilyMember1Name(cursor.getString(28));
                    rec.setFamilyMember1Birthday(cursor.getString(29));
                    rec.setFamilyMember2Name(cursor.getString(30));
                    rec.setFamilyMember2Birthday(cursor.getString(31));
                    rec.setFamilyMember3Name(cursor.getString(32));
                    rec.setFamilyMember3Birthday(cursor.getString(33));
                    rec.setFamilyMember4Name(cursor.getString(34));
                    rec.setFamilyMember4Birthday(cursor.getString(35));
                    rec.setFamilyMember5Name(cursor.getString(36));
                    rec.setFamilyMember5Birthday(cursor.getString(37));
                    rec.setFamilyMember6Name(cursor.getString(38));
                    rec.setFamilyMember6Birthday(cursor.getString(39));
                    rec.setFamilyMember7Name(cursor.getString(40));
                    rec.setFamilyMember7Birthday(cursor.getString(41));
                    rec.setClassification(cursor.getString(42));
                    rec.setLastUpdated(cursor.getString(43));
                    attreclist.add(rec);
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            if ((cursor != null) && (!cursor.isClosed())){
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * Finds members whose Email, Mobile, SpouseEmail or SpouseMobile column exactly equals
     * contact. The = test uses SQLite's default binary comparison, so case, spaces and formatting
     * must match the stored text character for character. No ORDER BY is given, so rows come back
     * in whatever order SQLite chooses.
     */
    public ArrayList searchMembersByContact(String contact) {
        ArrayList attreclist = new ArrayList();
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            Cursor cursor;
            // String.valueOf turns a null contact into the text "null". Android's rawQuery throws
            // IllegalArgumentException for a null entry in its bind array, so this keeps a null
            // argument from failing, and it then matches only a column that holds that literal
            // text.
            String value = String.valueOf(contact);
            // The same value is bound four times, once for each placeholder, in the order the
            // columns appear.
            cursor = this.database.rawQuery("SELECT *" + " FROM " + "Members" + " where Email=? OR Mobile=? OR SpouseEmail=? OR SpouseMobile=?", new String[]{value, value, value, value});
            if (cursor.moveToFirst()) {
                while (true) {
                    MemberRecord rec = new MemberRecord();
                    rec.setMemberId(cursor.getInt(0));
                    rec.setLevel(cursor.getInt(1));
                    rec.setName(cursor.getString(2));
                    rec.setMobileNumber(cursor.getString(3));
                    rec.setEmail(cursor.getString(4));
                    rec.setBirthday(cursor.getString(5));
                    rec.setPhotoUrl(cursor.getString(6));
                    rec.setGender(cursor.getInt(7));
                    rec.setOfficeAddressLine1(cursor.getString(8));
                    rec.setOfficeAddressLine2(cursor.getString(9));
                    rec.setOfficeAddressLine3(cursor.getString(10));
                    rec.setOfficeAddressLine4(cursor.getString(11));
                    rec.setOfficePostalCode(cursor.getString(12));
                    rec.setOfficeTel(cursor.getString(13));
                    rec.setOfficeFax(cursor.getString(14));
                    rec.setCity(cursor.getString(15));
                    rec.setResidenceAddressLine1(cursor.getString(16));
                    rec.setResidenceAddressLine2(cursor.getString(17));
                    rec.setResidenceAddressLine4(cursor.getString(18));
                    rec.setResidencePostalCode(cursor.getString(19));
                    rec.setResidenceTel(cursor.getString(20));
                    rec.setResidenceFax(cursor.getString(21));
                    rec.setSpouseName(cursor.getString(22));
                    rec.setChildCount(cursor.getInt(23));
                    rec.setSpousePhone(cursor.getString(24));
                    rec.setSpouseEmail(cursor.getString(25));
                    rec.setSpouseBirthday(cursor.getString(26));
                    rec.setWeddingAnniversary(cursor.getString(27));
                    rec.setFamilyMember1Name(cursor.getString(28));
                    rec.setFamilyMember1Birthday(cursor.getString(29));
                    rec.setFamilyMember2Name(cursor.getString(30));
                    rec.setFamilyMember2Birthday(cursor.getString(31));
                    rec.setFamilyMember3Name(cursor.getString(32));
                    rec.setFamilyMember3Birthday(cursor.getString(33));
                    rec.setFamilyMember4Name(cursor.getString(34));
                    rec.setFamilyMember4Birthday(cursor.getString(35));
                    rec.setFamilyMember5Name(cursor.getString(36));
                    rec.setFamilyMember5Birthday(cursor.getString(37));
                    rec.setFamilyMember6Name(cursor.getString(38));
                    rec.setFamilyMember6Birthday(cursor.getString(39));
                    rec.setFamilyMember7Name(cursor.getString(40));
                    rec.setFamilyMember7Birthday(cursor.getString(41));
                    rec.setClassification(cursor.getString(42));
                    rec.setLastUpdated(cursor.getString(43));
                    attreclist.add(rec);
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            if ((cursor != null) && (!cursor.isClosed())){
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * A null or empty id returns every news row. Any other id returns only the news linked to that
     * category through News_Categories. Both cases are sorted by NewsDate in descending order.
     */
    public ArrayList getNewsByCategory(String id){
        ArrayList attreclist = new ArrayList();
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            String query="";
            // args stays null in the unfiltered branch because that query has no placeholder to
            // bind.
            String[] args = null;
            if(id!=null && !id.equals("")) {
                // SELECT * over a join lists the News columns first and the News_Categories
                // columns after them. That keeps indexes 0 to 9 on News columns, the same as in
                // the plain query.
                query="select * from News as n join News_Categories as nc on nc.News_Id=n.News_Id WHERE nc.Categories_Id=? order by NewsDate desc";
                args = new String[]{id};
            }
            else
                query="select * from News order by NewsDate desc";
            // The id is passed as a bind string, not spliced into the query text.
            Cursor cursor = this.database.rawQuery(query, args);
            if (cursor.moveToFirst()) {
                while (true) {
                    NewsRecord rec = new NewsRecord();
                    // Columns 0 to 9 map to the record in the same order for both queries.
                    // searchNews repeats this mapping for indexes 0 to 8.
                    rec.setNewsId(cursor.getInt(0));
                    rec.setTitle(cursor.getString(1));
                    rec.setAuthorName(cursor.getString(2));
                    rec.setShortText(cursor.getString(3));
                    rec.setPostDate(cursor.getString(4));
                    rec.setClubName(cursor.getString(5));
                    rec.setImageUrl(cursor.getString(6));
                    rec.setBody(cursor.getString(7));
                    rec.setAuthorImageUrl(cursor.getString(8));
                    rec.setLastUpdated(cursor.getString(9));
                    attreclist.add(rec);
                    if (!cursor.moveToNext())
                        break;
                }
            }
            if ((cursor != null) && (!cursor.isClosed()))
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * Returns null when no Events row has that ID or when any step throws, so callers must check
     * for null before using the result.
     */
    public EventRecord getEventById(int id){
        EventRecord rec = null;
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            // The int is concatenated into the query, so no bind argument is needed.
            String query="SELECT * FROM Events WHERE ID=" + id;
            Cursor cursor = this.database.rawQuery(query, null);
            // Only the first matching row is read. Any further rows with the same ID are ignored.
            if (cursor.moveToFirst()) {
                rec = new EventRecord();
                rec.setEventId(cursor.getInt(0));
                rec.setClubEventId(cursor.getInt(1));
                rec.setDate(cursor.getString(2));
                rec.setEndDate(cursor.getString(3));
                rec.setName(cursor.getString(4));
                rec.setVenue(cursor.getString(5));
                rec.setChairman(cursor.getString(6));
                rec.setDirector(cursor.getString(7));
                rec.setRewardPoints(cursor.getInt(8));
                rec.setType(cursor.getString(9));
                rec.setMemberId(cursor.getInt(10));
                // This field-by-field mapping for columns 0 to 11 is repeated in every event
                // method below. A change to the Events column order must be made in all five.
                rec.setLastUpdated(cursor.getString(11));
            }
            if ((cursor != null) && (!cursor.isClosed()))
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return rec;
    }

    /**
     * Returns every event sorted by EventDate in ascending order of its stored value. An empty
     * table gives an empty list.
     */
    public ArrayList getAllEvents() {
        ArrayList attreclist = new ArrayList();
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            Cursor cursor = this.database.rawQuery("SELECT *" + " FROM " + "Events" + " ORDER BY EventDate", null);
            if (cursor.moveToFirst()) {
                // The do-while only runs after moveToFirst has succeeded, so the first row is
                // copied before moveToNext is tried. It reads the same rows as the
                // while-true-and-break loops used elsewhere.
                do {
                    EventRecord rec = new EventRecord();
                    rec.setEventId(cursor.getInt(0));
                    rec.setClubEventId(cursor.getInt(1));
                    rec.setDate(cursor.getString(2));
                    rec.setEndDate(cursor.getString(3));
                    rec.setName(cursor.getString(4));
                    rec.setVenue(cursor.getString(5));
                    rec.setChairman(cursor.getString(6));
                    rec.setDirector(cursor.getString(7));
                    rec.setRewardPoints(cursor.getInt(8));
                    rec.setType(cursor.getString(9));
                    rec.setMemberId(cursor.getInt(10));
                    rec.setLastUpdated(cursor.getString(11));
                    attreclist.add(rec);
                } while (cursor.moveToNext());
            }

            if ((cursor != null) && (!cursor.isClosed())) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * Returns events of every year whose EventDate falls in the given month, ordered by EventDate.
     */
    public ArrayList getEventsByMonth(int month) {
        ArrayList attreclist = new ArrayList();
        // %02d pads to two digits because strftime('%m') always yields two digits. Month 3 becomes
        // "03" and matches, while an unpadded "3" would match nothing. A month outside 1 to 12
        // matches no row. A row whose EventDate strftime cannot parse yields NULL and is never
        // returned.
        // Locale.US keeps the digits ASCII, as strftime's are, whatever the device's locale.
        String imonth = String.format(Locale.US, "%02d", month);
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            // imonth is built by String.format from an int, so it holds only digits, or a sign for
            // a negative month, before being placed between the quotes.
            Cursor cursor = this.database.rawQuery("SELECT *" + " FROM " + "Events" + " WHERE strftime('%m', EventDate)=" + "'" + imonth + "'" + " ORDER BY EventDate", null);
            if (cursor.moveToFirst()) {
                do {
                    EventRecord rec = new EventRecord();
                    rec.setEventId(cursor.getInt(0));
                    rec.setClubEventId(cursor.getInt(1));
                    rec.setDate(cursor.getString(2));
                    rec.setEndDate(cursor.getString(3));
                    rec.setName(cursor.getString(4));
                    rec.setVenue(cursor.getString(5));
                    rec.setChairman(cursor.getString(6));
                    rec.setDirector(cursor.getString(7));
                    rec.setRewardPoints(cursor.getInt(8));
                    rec.setType(cursor.getString(9));
                    rec.setMemberId(cursor.getInt(10));
                    rec.setLastUpdated(cursor.getString(11));
                    attreclist.add(rec);
                } while (cursor.moveToNext());
            }

            if ((cursor != null) && (!cursor.isClosed()))
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * date must contain at least two hyphens, as in the year-month-day form. The text between the
     * first and last hyphen becomes the month and the text after the last becomes the day. With
     * one hyphen, start equals end, and substring(start+1, end) throws
     * StringIndexOutOfBoundsException. With none, both are -1 and it throws as well. A null date
     * throws NullPointerException. All of these happen before the try, so they reach the caller,
     * and the database is not opened.
     */
    public ArrayList getEventsByDate(String date){
        ArrayList attreclist = new ArrayList();
        int start=date.indexOf("-");
        int end=date.lastIndexOf("-");
        // For an input of the form year-03-07, start is 4 and end is 7, giving imonth "03" and
        // iday "07".
        String imonth=date.substring(start+1,end);
        String iday=date.substring(end+1);
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            // Rows that are not ClubEvent match on month and day alone, anywhere in EventDate, so
            // such an event shows up on that day in every year. ClubEvent rows must match the full
            // date: SQLite's date() returns year-month-day, so the input must be in exactly that
            // form for them to match.
            String query="SELECT * FROM Events WHERE ( (EventDate like ? and EventType<>'ClubEvent') or (EventType='ClubEvent' and date(EventDate)=?) ) ORDER BY EventDate";
            // With imonth "03" and iday "07", the first argument is the pattern %03-07%. The
            // second is the whole input string, compared against date(EventDate).
            Cursor cursor = this.database.rawQuery(query, new String[]{"%" + imonth + "-" + iday + "%", date});
            if (cursor.moveToFirst()) {
                do {
                    EventRecord rec = new EventRecord();
                    rec.setEventId(cursor.getInt(0));
                    rec.setClubEventId(cursor.getInt(1));
                    rec.setDate(cursor.getString(2));
                    rec.setEndDate(cursor.getString(3));
                    rec.setName(cursor.getString(4));
                    rec.setVenue(cursor.getString(5));
                    rec.setChairman(cursor.getString(6));
                    rec.setDirector(cursor.getString(7));
                    rec.setRewardPoints(cursor.getInt(8));
                    rec.setType(cursor.getString(9));
                    rec.setMemberId(cursor.getInt(10));
                    rec.setLastUpdated(cursor.getString(11));
                    attreclist.add(rec);
                } while (cursor.moveToNext());
            }

            if ((cursor != null) && (!cursor.isClosed())) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * Keeps events whose EventName or EventChairmain column contains searchText, ordered by
     * EventDate. Matching ignores case for ASCII letters.
     */
    public ArrayList searchEvents(String searchText) {
        ArrayList attreclist = new ArrayList();
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            Cursor cursor;
            String pattern = "%" + searchText + "%";
            // The one pattern is bound twice, once for each LIKE placeholder.
            cursor = this.database.rawQuery("SELECT *" + " FROM " + "Events" + " where EventName like ? or EventChairmain  like ?" + " ORDER BY EventDate", new String[]{pattern, pattern});
            if (cursor.moveToFirst()) {
                while (true) {
                    EventRecord rec = new EventRecord();
                    rec.setEventId(cursor.getInt(0));
                    rec.setClubEventId(cursor.getInt(1));
                    rec.setDate(cursor.getString(2));
                    rec.setEndDate(cursor.getString(3));
                    rec.setName(cursor.getString(4));
                    rec.setVenue(cursor.getString(5));
                    rec.setChairman(cursor.getString(6));
                    rec.setDirector(cursor.getString(7));
                    rec.setRewardPoints(cursor.getInt(8));
                    rec.setType(cursor.getString(9));
                    rec.setMemberId(cursor.getInt(10));
                    rec.setLastUpdated(cursor.getString(11));
                    attreclist.add(rec);
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            if ((cursor != null) && (!cursor.isClosed())){
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * Returns every project. The query has no ORDER BY, so the list order is whatever SQLite
     * returns and may differ from one query to the next.
     */
    public ArrayList getProjects() {
        ArrayList attreclist = new ArrayList();
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            Cursor cursor;
            cursor = this.database.rawQuery("SELECT *" + " FROM " + "Projects", null);
            if (cursor.moveToFirst()) {
                while (true) {
                    ProjectRecord rec = new ProjectRecord();
                    // Project columns 0 to 4 map in the same order here and in searchProjects.
                    rec.setProjectId(cursor.getInt(0));
                    rec.setTitle(cursor.getString(1));
                    rec.setDetails(cursor.getString(2));
                    rec.setImageUrl(cursor.getString(3));
                    rec.setDateTime(cursor.getString(4));
                    attreclist.add(rec);
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            if ((cursor != null) && (!cursor.isClosed())){
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * Only the ProjectDetails column is searched, so text that appears only in a project's title
     * finds nothing. No ORDER BY is given, as in getProjects.
     */
    public ArrayList searchProjects(String searchText) {
        ArrayList attreclist = new ArrayList();
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            Cursor cursor;
            cursor = this.database.rawQuery("SELECT *" + " FROM " + "Projects" + " where ProjectDetails like ? ", new String[]{"%" + searchText + "%"});
            if (cursor.moveToFirst()) {
                while (true) {
                    ProjectRecord rec = new ProjectRecord();
                    rec.setProjectId(cursor.getInt(0));
                    rec.setTitle(cursor.getString(1));
                    rec.setDetails(cursor.getString(2));
                    rec.setImageUrl(cursor.getString(3));
                    rec.setDateTime(cursor.getString(4));
                    attreclist.add(rec);
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            if ((cursor != null) && (!cursor.isClosed())){
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * Same sid rule as searchMembers: 0 returns every newsletter, and any other value filters
     * NewsletterName by substring. Both branches list the newest NewsletterDate first.
     */
    public ArrayList getNewsletters(int sid, String searchText) {
        ArrayList attreclist = new ArrayList();
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            Cursor cursor;
            if (sid == 0)
                cursor = this.database.rawQuery("SELECT *" + " FROM " + "Newsletter" + " ORDER BY NewsletterDate DESC", null);
            else
                cursor = this.database.rawQuery("SELECT *" + " FROM " + "Newsletter" + " where NewsletterName like ?  " + "ORDER BY NewsletterDate DESC", new String[]{"%" + searchText + "%"});
            if (cursor.moveToFirst()) {
                do {
                    NewsletterRecord rec = new NewsletterRecord();
                    // Only columns 0 to 3 are read, so any later Newsletter columns are not copied
                    // into the record.
                    rec.setNewsletterId(cursor.getInt(0));
                    rec.setName(cursor.getString(1));
                    rec.setDate(cursor.getString(2));
                    rec.setLastUpdated(cursor.getString(3));
                    attreclist.add(rec);
                } while (cursor.moveToNext());
            }
            if ((cursor != null) && (!cursor.isClosed())) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * Always limited to the details of one newsletter_id, which is concatenated into the query.
     * With sid 0, all of its details are returned. Otherwise only those whose NewsTitle or News
     * contains searchText. Results are ordered by DisplayOrder.
     */
    public ArrayList getNewsletterDetails(int newsletter_id, int sid, String searchText) {
        ArrayList attreclist = new ArrayList();
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            Cursor cursor;
            if (sid == 0)
                cursor = this.database.rawQuery("SELECT *" + " FROM " + "NewsletterDetail" + " where Newsletter_id=" + newsletter_id + " ORDER BY DisplayOrder", null);
            else {
                String pattern = "%" + searchText + "%";
                // The parentheses keep the OR inside the newsletter filter. SQL's AND binds
                // tighter than OR, so without them a News match from any newsletter would also be
                // returned.
                cursor = this.database.rawQuery("SELECT *" + " FROM " + "NewsletterDetail" + " where Newsletter_id=" + newsletter_id + " and (NewsTitle like ? OR News like ?) " + "ORDER BY DisplayOrder", new String[]{pattern, pattern});
            }
            if (cursor.moveToFirst()) {
                do {
                    NewsletterDetailRecord rec = new NewsletterDetailRecord();
                    rec.setDetailId(cursor.getInt(0));
                    rec.setParentId(cursor.getInt(1));
                    rec.setTitle(cursor.getString(2));
                    rec.setHtml(cursor.getString(3));
                    rec.setDisplayOrder(cursor.getInt(4));
                    attreclist.add(rec);
                } while (cursor.moveToNext());
            }
            if ((cursor != null) && (!cursor.isClosed())) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * A parent_id of 0 or more returns only the direct children of that page. Any negative value,
     * such as -1, returns every page. Rows are sorted by DisplayOrder, and PageTitle breaks ties
     * between equal orders.
     */
    public ArrayList getAboutRotaryPages(int parent_id){
        ArrayList attreclist = new ArrayList();
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            String query="";
            if(parent_id>=0)
                query="SELECT * FROM AboutRotary WHERE Parent_Id=" + parent_id + " ORDER BY DisplayOrder, PageTitle";
            else
                query="SELECT * FROM AboutRotary ORDER BY DisplayOrder, PageTitle";
            Cursor cursor = this.database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                while (true) {
                    PageRecord rec = new PageRecord();
                    rec.setPageId(cursor.getInt(0));
                    // Column 1 is passed to setParentId while column 0 goes to setPageId.
                    // Both search methods keep this same order.
                    rec.setParentId(cursor.getInt(1));
                    rec.setTitle(cursor.getString(2));
                    rec.setContent(cursor.getString(3));
                    rec.setDisplayOrder(cursor.getInt(4));
                    attreclist.add(rec);
                    if (!cursor.moveToNext())
                        break;
                }
            }
            if ((cursor != null) && (!cursor.isClosed()))
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * Uses the same parent_id rule as getAboutRotaryPages, and keeps the pages whose PageTitle or
     * PageContent contains searchText. Both branches sort by DisplayOrder, then PageTitle.
     */
    public ArrayList searchAboutRotary(int parent_id, String searchText){
        ArrayList attreclist = new ArrayList();
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            Cursor cursor;
            String pattern = "%" + searchText + "%";
            // The parentheses around the two LIKE tests are needed here. Without them, AND would
            // bind first, and a PageContent match under any parent would also be returned.
            if(parent_id>=0)
                cursor = this.database.rawQuery("SELECT *" + " FROM " + "AboutRotary" + " where Parent_Id=" + parent_id + " AND (" + "PageTitle like ? OR " + "PageContent like ?) " + "ORDER BY DisplayOrder, PageTitle ", new String[]{pattern, pattern});
            else
                cursor = this.database.rawQuery("SELECT *" + " FROM " + "AboutRotary" + " where " + "PageTitle like ? OR " + "PageContent like ? " + "ORDER BY DisplayOrder, PageTitle ", new String[]{pattern, pattern});
            // The OR alone forms the whole WHERE clause, so this branch needs no parentheses.
            if (cursor.moveToFirst()) {
                while (true) {
                    PageRecord rec = new PageRecord();
                    rec.setPageId(cursor.getInt(0));
                    rec.setParentId(cursor.getInt(1));
                    rec.setTitle(cursor.getString(2));
                    rec.setContent(cursor.getString(3));
                    rec.setDisplayOrder(cursor.getInt(4));
                    attreclist.add(rec);
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            if ((cursor != null) && (!cursor.isClosed())){
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * Opens the database file like the query methods and closes it in finally. The tables are
     * emptied one by one with no transaction, so if one delete fails, the earlier tables stay
     * empty and the later ones are untouched. The error is only logged.
     */
    public void clearDatabase(){
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            // delete with a null where clause removes every row but keeps each table and its
            // schema. The return value, the number of rows removed, is not used.
            this.database.delete("Events", null, null);
            this.database.delete("Members", null, null);
            this.database.delete("News", null, null);
            this.database.delete("Newsletter", null, null);
            this.database.delete("NewsletterDetail", null, null);
            this.database.delete("Projects", null, null);
            this.database.delete("AboutRotary", null, null);
            this.database.delete("Classification", null, null);
        } catch (Exception e) {
            // Log.v takes the message text as its tag and the exception's string form as its
            // message. Nothing is rethrown, so the caller cannot tell whether clearing finished.
            Log.v("Error clearing database: ", "" + e);
        } finally {
            closeDatabase();
        }
    }

    /**
     * Returns news linked to the given category whose BriefNews, News or Author column contains
     * searchText, newest first. The WHERE test on nc.Categories_Id fails for news with no category
     * row, so despite the left join only news linked to that category is returned.
     */
    public ArrayList searchNews(String category, String searchText){
        ArrayList attreclist = new ArrayList();
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            String pattern = "%" + searchText + "%";
            // The bind array follows the placeholder order: the category first, then the one
            // pattern three times.
            Cursor cursor = this.database.rawQuery("SELECT *" + " FROM " + "News as n" + " left join " + "News_Categories as nc on nc.News_Id=n.News_Id " + "WHERE nc.Categories_Id=?" + " AND (n.BriefNews like ? or n.News like ? or n.Author like ?) ORDER BY n.NewsDate DESC", new String[]{category, pattern, pattern, pattern});
            if (cursor.moveToFirst()) {
                do {
                    NewsRecord rec = new NewsRecord();
                    // Only columns 0 to 8 are copied. The record's last-updated value is not set
                    // in this method.
                    rec.setNewsId(cursor.getInt(0));
                    rec.setTitle(cursor.getString(1));
                    rec.setAuthorName(cursor.getString(2));
                    rec.setShortText(cursor.getString(3));
                    rec.setPostDate(cursor.getString(4));
                    rec.setClubName(cursor.getString(5));
                    rec.setImageUrl(cursor.getString(6));
                    rec.setBody(cursor.getString(7));
                    rec.setAuthorImageUrl(cursor.getString(8));
                    attreclist.add(rec);
                } while (cursor.moveToNext());
            }
            if ((cursor != null) && (!cursor.isClosed())) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return attreclist;
    }

    /**
     * Maps fixed keys to Integer row counts. Members, Newsletter, Projects and Calendar (which
     * counts Events rows) count whole tables. News, Clubmeetings, Communityservice, Clubassembly
     * and Hostedevents count the news linked to category 1, 3, 5, 6 and 7 in that order.
     */
    public Map getCounts() {
        Map counts = new HashMap();
        try {
            this.database = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
            Cursor cursor;
            // A count query always yields exactly one row, so moveToFirst succeeds and the key is
            // set unless the query itself throws.
            cursor = this.database.rawQuery("SELECT count(*) FROM " + "Members", null);
            if (cursor.moveToFirst()) {
                counts.put("Members", cursor.getInt(0));
            }
            // Each cursor is closed before the variable is reassigned to the next query, so at
            // most one count cursor is open at a time.
            if ((cursor != null) && (!cursor.isClosed())) cursor.close();
            // count(n.News_Id) counts join rows, so each news row is counted once per matching
            // News_Categories row for that category.
            cursor = this.database.rawQuery("select count(n.News_Id) from News as n " + "join News_Categories as nc on nc.News_Id=n.News_Id " + "WHERE nc.Categories_Id=1", null);
            if (cursor.moveToFirst()) {
                counts.put("News", cursor.getInt(0));
            }
            if ((cursor != null) && (!cursor.isClosed())) cursor.close();
            cursor = this.database.rawQuery("select count(n.News_Id) from News as n " + "join News_Categories as nc on nc.News_Id=n.News_Id " + "WHERE nc.Categories_Id=3", null);
            if (cursor.moveToFirst()) {
                counts.put("Clubmeetings", cursor.getInt(0));
            }
            if ((cursor != null) && (!cursor.isClosed())) cursor.close();
            cursor = this.database.rawQuery("select count(n.News_Id) from News as n " + "join News_Categories as nc on nc.News_Id=n.News_Id " + "WHERE nc.Categories_Id=5", null);
            if (cursor.moveToFirst()) {
                counts.put("Communityservice", cursor.getInt(0));
            }
            if ((cursor != null) && (!cursor.isClosed())) cursor.close();
            cursor = this.database.rawQuery("select count(n.News_Id) from News as n " + "join News_Categories as nc on nc.News_Id=n.News_Id " + "WHERE nc.Categories_Id=6", null);
            if (cursor.moveToFirst()) {
                counts.put("Clubassembly", cursor.getInt(0));
            }
            if ((cursor != null) && (!cursor.isClosed())) cursor.close();
            cursor = this.database.rawQuery("select count(n.News_Id) from News as n " + "join News_Categories as nc on nc.News_Id=n.News_Id " + "WHERE nc.Categories_Id=7", null);
            if (cursor.moveToFirst()) {
                counts.put("Hostedevents", cursor.getInt(0));
            }
            if ((cursor != null) && (!cursor.isClosed())) cursor.close();
            cursor = this.database.rawQuery("SELECT count(*) FROM " + "Newsletter", null);
            if (cursor.moveToFirst()) {
                counts.put("Newsletter", cursor.getInt(0));
            }
            if ((cursor != null) && (!cursor.isClosed())) cursor.close();
            cursor = this.database.rawQuery("SELECT count(*) FROM " + "Projects", null);
            if (cursor.moveToFirst()) {
                counts.put("Projects", cursor.getInt(0));
            }
            if ((cursor != null) && (!cursor.isClosed())) cursor.close();
            // The events total is stored under the key Calendar, not Events.
            cursor = this.database.rawQuery("SELECT count(*) FROM " + "Events", null);
            if (cursor.moveToFirst()) {
                counts.put("Calendar", cursor.getInt(0));
            }
            if ((cursor != null) && (!cursor.isClosed())) cursor.close();
        } catch (Exception e) {
            // The counts run in a fixed order, so a failure keeps the earlier keys and drops the
            // later ones. For example, if the Projects query throws, the map holds the first seven
            // keys and has no Projects or Calendar entry. Callers must allow get to return null
            // for a missing key.
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return counts;
    }
}
