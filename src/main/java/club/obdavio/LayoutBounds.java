package club.obdavio;

/** Where the app view of the slide menu is laid out once the slide animation ends. */
class LayoutBounds {

	int left, top, right, bottom;

	void setBounds(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
