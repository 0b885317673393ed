/*
 * Package-private class with an empty body and no state.
 */
package club.obdavio.adapter;

class MemberAdapterStub {
}
