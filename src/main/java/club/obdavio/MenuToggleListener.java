/*
 * Slides the app view right by 70% of its measured width to show the menu, or back left to hide
 * it, choosing the direction from the activity's menuOpen flag. The activity receives the
 * animation callbacks.
 */
package club.obdavio;

import android.view.View;
import android.view.animation.TranslateAnimation;

class MenuToggleListener implements android.view.View.OnClickListener {
	final MainActivity activity;
	MenuToggleListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		TranslateAnimation anim;

		activity.menuView.invalidate();
		int w = activity.appView.getMeasuredWidth();
		int h = activity.appView.getMeasuredHeight();
		// Example: a view 1080 pixels wide gives moveVal 756, so the opened bounds become left 756
		// and right 1836.
		int moveVal = (int)(activity.appView.getMeasuredWidth()*0.7);

		if (activity.menuOpen == false) {

			activity.navigationEnabled = true;
			MainActivity.layoutMode = 0;
			System.out.println("flagMenu..... !menuout " + MainActivity.layoutMode);
			anim = new TranslateAnimation(0, moveVal, 0, 0);
			activity.menuView.setVisibility(View.VISIBLE);
			activity.layoutBounds.setBounds(moveVal, 0, w + moveVal, h);

		} else {
			activity.navigationEnabled = false;
			MainActivity.layoutMode = 1;
			System.out.println("flagMenu....." + MainActivity.layoutMode);
			anim = new TranslateAnimation(0, -moveVal, 0, 0);
			activity.layoutBounds.setBounds(0, 0, w, h);
		}
		anim.setDuration(60);
		anim.setAnimationListener(activity);
		// Fill-after keeps the view drawn at its end position, and layoutBounds records where it
		// now appears.
		anim.setFillAfter(true);
		activity.appView.startAnimation(anim);
	}
}
