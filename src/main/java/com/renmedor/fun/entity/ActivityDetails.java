/*
 * Wraps one ActivityDetailsEntity as a nested field, which is null until setActivityDetails is
 * called.
 */
package com.renmedor.fun.entity;

public class ActivityDetails {

    ActivityDetailsEntity activityDetails;

    public ActivityDetailsEntity getActivityDetails() {
        return activityDetails;
    }

    public void setActivityDetails(ActivityDetailsEntity activityDetails) {
        this.activityDetails = activityDetails;
    }
}
