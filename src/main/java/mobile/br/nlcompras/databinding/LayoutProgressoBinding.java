/*
 * Binds the layout_progresso layout, whose root LinearLayout holds an image, a progress bar and a
 * text view. inflate creates the tree and calls bind. bind looks up the three children, reuses the
 * root itself for the llLoading field, and throws for the first child it cannot find.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class LayoutProgressoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoading;

  private LayoutProgressoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLoading,
      @NonNull LinearLayout llLoading, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.llLoading = llLoading;
    this.pbLoading = pbLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned. Attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_progresso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.imgLoading;
      // The image is the first lookup, so a layout missing both the image and the progress bar
      // reports the image's id.
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      // llLoading is not looked up: it is the root view cast to LinearLayout, so this step never
      // takes the missing-view path. The llLoading field and getRoot return the same object.
      LinearLayout llLoading = (LinearLayout) rootView;

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // rootView is passed twice, once as the stored root and once as llLoading, so both fields
      // refer to a single view.
      return new LayoutProgressoBinding((LinearLayout) rootView, imgLoading, llLoading, pbLoading,
          tvLoading);
    }
    // For example, if imgLoading and pbLoading exist but tvLoading does not, id holds
    // R.id.tvLoading, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
