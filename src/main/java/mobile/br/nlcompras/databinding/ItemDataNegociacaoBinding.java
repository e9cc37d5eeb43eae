package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

/**
 * Holds the views of R.layout.item_data_negociacao. clBase is a child of the FrameLayout root, so
 * its background can be recoloured without touching the root.
 */
public final class ItemDataNegociacaoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBase;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvFeira;

  private ItemDataNegociacaoBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clBase,
      @NonNull TextView tvData, @NonNull TextView tvFeira) {
    this.rootView = rootView;
    this.clBase = clBase;
    this.tvData = tvData;
    this.tvFeira = tvFeira;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataNegociacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataNegociacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added by hand below, so attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_data_negociacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataNegociacaoBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.clBase;
      ConstraintLayout clBase = ViewBindings.findChildViewById(rootView, id);
      if (clBase == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvFeira;
      TextView tvFeira = ViewBindings.findChildViewById(rootView, id);
      if (tvFeira == null) {
        break missingId;
      }

      // A layout root other than FrameLayout fails this cast.
      return new ItemDataNegociacaoBinding((FrameLayout) rootView, clBase, tvData, tvFeira);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
