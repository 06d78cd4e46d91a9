package de.ralbeto.lottoscanner.ui.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import eu.ralbeto.appkit.helper.FKHelper;
import eu.ralbeto.lottoscanner.R;

/**
 * Animation that moves the four leaves of a leaf mask back and forth.
 */
public class LeafAnimation {
	private AnimatorSet animation;


	/**
	 * leafMask must contain all four leaf ids. Every leaf moves 3.5 dp, with the sign set by its
	 * corner: left leaves take negative x, top leaves negative y.
	 */
	public LeafAnimation(LinearLayout leafMask) {
		final ImageView leaf_bottomLeft = (ImageView)leafMask.findViewById(R.id.leaf_bottomLeft);
		final ImageView leaf_bottomRight = (ImageView)leafMask.findViewById(R.id.leaf_bottomRight);
		final ImageView leaf_topLeft = (ImageView)leafMask.findViewById(R.id.leaf_topleft);
		final ImageView leaf_topRight = (ImageView)leafMask.findViewById(R.id.leaf_topright);

		AnimatorSet _leaf_bottomLeft = new AnimatorSet();
		AnimatorSet _leaf_bottomRight = new AnimatorSet();
		AnimatorSet _leaf_topLeft = new AnimatorSet();
		AnimatorSet _leaf_topRight = new AnimatorSet();

		leafAnimation(_leaf_bottomLeft, leaf_bottomLeft, FKHelper.DPtoPixels(3.5f, leafMask.getResources()) * -1, FKHelper.DPtoPixels(3.5f, leafMask.getResources()));
		leafAnimation(_leaf_bottomRight, leaf_bottomRight, FKHelper.DPtoPixels(3.5f, leafMask.getResources()), FKHelper.DPtoPixels(3.5f, leafMask.getResources()));
		leafAnimation(_leaf_topLeft, leaf_topLeft, FKHelper.DPtoPixels(3.5f, leafMask.getResources()) * -1, FKHelper.DPtoPixels(3.5f, leafMask.getResources()) * -1);
		leafAnimation(_leaf_topRight, leaf_topRight, FKHelper.DPtoPixels(3.5f, leafMask.getResources()), FKHelper.DPtoPixels(3.5f, leafMask.getResources()) * -1);

		animation = new AnimatorSet();
		animation.playTogether(_leaf_bottomLeft, _leaf_bottomRight, _leaf_topLeft, _leaf_topRight);
		// The set's duration is applied to every child animator, so each half swing takes 300 ms.
		animation.setDuration(300);

	}


	/**
	 * Adds an endlessly reversing animation of the leaf's x and y position to the given set.
	 * @param anim The set to which the animation is added.
	 * @param leaf The leaf to animate.
	 */
	private void leafAnimation(AnimatorSet anim, ImageView leaf, float xTranslate, float yTranslate) {
		// Each holder has one value, so the animation starts from the leaf's current translation
		// and runs to that offset from the leaf's laid-out place.
		final ObjectAnimator _anim = ObjectAnimator.ofPropertyValuesHolder(leaf,
				PropertyValuesHolder.ofFloat("translationX",  xTranslate),
				PropertyValuesHolder.ofFloat("translationY", yTranslate));
		// With infinite repeats the animation never finishes on its own; only stop() ends it.
		_anim.setRepeatCount(ValueAnimator.INFINITE);
		_anim.setRepeatMode(ValueAnimator.REVERSE);
		anim.play(_anim);
	}


	/**
	 * Start the animation.
	 */
	public void start() {
		animation.start();
	}


	/**
	 * Stops the animation.
	 */
	public void stop() {
		// cancel() leaves the leaves where they currently are rather than jumping to an end value.
		animation.cancel();
	}
}
