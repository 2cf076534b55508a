/*
 * Looks up the banner item's image view by id under the source view and assigns it to ivContent.
 * unbind clears that field and throws if it is run a second time.
 */
package com.veldanor.moudle.main.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;

public class IndexBannerCompt_ViewBinding implements Unbinder {
  private IndexBannerCompt target;

  public IndexBannerCompt_ViewBinding(IndexBannerCompt target) {
    this(target, target);
  }

  public IndexBannerCompt_ViewBinding(IndexBannerCompt target, View source) {
    this.target = target;

    // Throws an IllegalStateException if iv_content is missing or is not an ImageView.
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexBannerCompt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;
  }
}
