/*
 * Binds the standart_sinc layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds the content LinearLayout and the included progress layout under a FrameLayout
 * root and wraps them. Callers then reach llContent and llLoading through these references instead
 * of looking views up by id.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class StandartSincBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LayoutProgressoBinding llLoading;

  private StandartSincBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LayoutProgressoBinding llLoading) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandartSincBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandartSincBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the view can be added by hand just below; bind then
    // runs on the new root either way.
    View root = inflater.inflate(R.layout.standart_sinc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandartSincBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id names the
    // absent view and the exception reports its resource name.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llLoading;
      View llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }
      // The included layout is bound through its own binding class, giving typed access to its
      // children.
      LayoutProgressoBinding binding_llLoading = LayoutProgressoBinding.bind(llLoading);

      // The cast needs the layout's root to be a FrameLayout.
      return new StandartSincBinding((FrameLayout) rootView, llContent, binding_llLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
