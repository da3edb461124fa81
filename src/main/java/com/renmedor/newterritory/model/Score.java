/*
 * Three rating scores held as doubles (attitude, rate and quality), each with a plain getter and
 * setter. A score that is never set stays 0.0. ScoreVo pairs two of these.
 */
package com.renmedor.newterritory.model;

public class Score {
    double attitudeScore;
    double rateScore;
    double qualityScore;

    public double getAttitudeScore() {
        return attitudeScore;
    }

    public void setAttitudeScore(double attitudeScore) {
        this.attitudeScore = attitudeScore;
    }

    public double getRateScore() {
        return rateScore;
    }

    public void setRateScore(double rateScore) {
        this.rateScore = rateScore;
    }

    public double getQualityScore() {
        return qualityScore;
    }

    public void setQualityScore(double qualityScore) {
        this.qualityScore = qualityScore;
    }
}
