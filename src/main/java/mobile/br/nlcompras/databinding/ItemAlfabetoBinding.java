package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

/**
 * Holds the view of R.layout.item_alfabeto: tvLetra inside a FrameLayout root.
 */
public final class ItemAlfabetoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLetra;

  private ItemAlfabetoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLetra) {
    this.rootView = rootView;
    this.tvLetra = tvLetra;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlfabetoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlfabetoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added by hand below, so attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alfabeto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlfabetoBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.tvLetra;
      TextView tvLetra = ViewBindings.findChildViewById(rootView, id);
      if (tvLetra == null) {
        break missingId;
      }

      // A layout root other than FrameLayout fails this cast.
      return new ItemAlfabetoBinding((FrameLayout) rootView, tvLetra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
