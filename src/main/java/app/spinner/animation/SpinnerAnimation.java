package app.spinner.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.spinnerloading.SpinnerLoading;

public class SpinnerAnimation extends Animation {
    public SpinnerTarget target;

    public SpinnerAnimation(SpinnerTarget target) {
        this.target = target;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // target must be a SpinnerLoading; any other SpinnerTarget throws ClassCastException here.
        SpinnerLoading spinner = (SpinnerLoading) this.target;
        spinner.turnFraction = interpolatedTime;
        // Each frame stores the interpolated time in turnFraction and redraws so the view uses it.
        spinner.invalidate();
    }

    public interface SpinnerTarget {
    }
}
