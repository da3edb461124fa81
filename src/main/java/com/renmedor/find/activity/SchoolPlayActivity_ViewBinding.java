/*
 * Binds SchoolPlayActivity's only view, the SampleVideo player, to its videoPlayer field, and
 * clears that field on unbind. The lookup fails if the view at that id is missing or is not a
 * SampleVideo. The target reference is nulled before the field, so a second unbind throws
 * IllegalStateException.
 */
package com.renmedor.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.find.R;
import com.renmedor.find.utils.SampleVideo;

public class SchoolPlayActivity_ViewBinding implements Unbinder {
  private SchoolPlayActivity target;

  @UiThread
  public SchoolPlayActivity_ViewBinding(SchoolPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolPlayActivity_ViewBinding(SchoolPlayActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", SampleVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
