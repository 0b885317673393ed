CREATE TABLE Members (
  Member_Id INTEGER PRIMARY KEY,
  MemberLevel INTEGER DEFAULT 0,
  Name TEXT,
  Mobile TEXT,
  Email TEXT,
  Birthday TEXT,
  Photo TEXT,
  Gender INTEGER DEFAULT 0,
  OfficeAddress1 TEXT,
  OfficeAddress2 TEXT,
  OfficeCity TEXT,
  OfficeState TEXT,
  OfficePincode TEXT,
  OfficePhone TEXT,
  OfficeFax TEXT,
  ResidenceCity TEXT,
  ResidenceAddress1 TEXT,
  ResidenceAddress2 TEXT,
  ResidenceState TEXT,
  ResidencePincode TEXT,
  ResidencePhone TEXT,
  ResidenceFax TEXT,
  SpouseName TEXT,
  ChildCount INTEGER DEFAULT 0,
  SpouseMobile TEXT,
  SpouseEmail TEXT,
  SpouseBirthday TEXT,
  WeddingAnniversary TEXT,
  Child1Name TEXT,
  Child1Birthday TEXT,
  Child2Name TEXT,
  Child2Birthday TEXT,
  Child3Name TEXT,
  Child3Birthday TEXT,
  Child4Name TEXT,
  Child4Birthday TEXT,
  Child5Name TEXT,
  Child5Birthday TEXT,
  Child6Name TEXT,
  Child6Birthday TEXT,
  Child7Name TEXT,
  Child7Birthday TEXT,
  Classification TEXT,
  LastUpdated TEXT
);
CREATE TABLE Events (
  ID INTEGER PRIMARY KEY AUTOINCREMENT,
  EventID INTEGER,
  EventDate TEXT,
  EventEndDate TEXT,
  EventName TEXT,
  Venue TEXT,
  EventChairmain TEXT,
  DirectirInCharge TEXT,
  RewardPoints TEXT,
  EventType TEXT,
  MemberId INTEGER,
  LastUpdated TEXT
);
CREATE TABLE News (
  News_Id INTEGER PRIMARY KEY,
  NewsTitle TEXT,
  Author TEXT,
  BriefNews TEXT,
  NewsDate TEXT,
  Source TEXT,
  FeaturedImage TEXT,
  News TEXT,
  AuthorPhoto TEXT,
  LastUpdated TEXT
);
CREATE TABLE News_Categories (
  Categories_Id INTEGER,
  News_Id INTEGER
);
CREATE TABLE Categories (
  Categories_id INTEGER PRIMARY KEY,
  Name TEXT
);
CREATE TABLE Newsletter (
  NewsLetter_Id INTEGER PRIMARY KEY,
  NewsletterName TEXT,
  NewsletterDate TEXT,
  LastUpdated TEXT
);
CREATE TABLE NewsletterDetail (
  NewsletterDetail_Id INTEGER PRIMARY KEY,
  NewsLetter_Id INTEGER,
  NewsTitle TEXT,
  News TEXT,
  DisplayOrder INTEGER,
  LastUpdated TEXT
);
CREATE TABLE Projects (
  Project_Id INTEGER PRIMARY KEY,
  ProjectTitle TEXT,
  ProjectDetails TEXT,
  FeaturedImage TEXT,
  ProjectDate TEXT
);
CREATE TABLE AboutRotary (
  Page_Id INTEGER PRIMARY KEY,
  Parent_Id INTEGER,
  PageTitle TEXT,
  PageContent TEXT,
  DisplayOrder INTEGER,
  LastUpdated TEXT
);
CREATE TABLE Classification (
  Classification_Id INTEGER PRIMARY KEY,
  Name TEXT
);
