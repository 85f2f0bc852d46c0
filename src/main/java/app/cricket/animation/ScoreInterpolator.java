/*
 * Maps animation time t to 1 - e^(-t/amplitude)·cos(frequency·t), so the value starts at 0 and
 * swings ever closer to 1.
 */
package app.cricket.animation;

import android.view.animation.Interpolator;

/**
 * A damped bounce: overshoots 1 and settles on it. A smaller amplitude damps faster, a higher
 * frequency bounces more often.
 */
public class ScoreInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public ScoreInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Example with amplitude 0.2 and frequency 20 at t = 1: e^-5 ≈ 0.0067 and cos 20 ≈ 0.41,
        // giving about 0.997.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
