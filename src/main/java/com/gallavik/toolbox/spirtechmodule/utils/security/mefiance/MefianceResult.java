package com.gallavik.toolbox.spirtechmodule.utils.security.mefiance;

/**
 * Outcome of a {@link SuspiciousDog} check: the suspicion score and whether it reached the threshold.
 */
public class MefianceResult {

    public final int score;
    public final boolean suspicious;

    public MefianceResult(int score, boolean suspicious) {
        this.score = score;
        this.suspicious = suspicious;
    }
}
