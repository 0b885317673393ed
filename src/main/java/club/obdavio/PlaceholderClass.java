/*
 * Empty package-private class with no members or behavior.
 */
package club.obdavio;

class PlaceholderClass {
}
