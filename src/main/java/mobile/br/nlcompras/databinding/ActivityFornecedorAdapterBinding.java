/*
 * Binds the activity_fornecedor_adapter layout to a RelativeLayout root and three TextViews.
 * Inflating goes through inflate, which delegates to bind. bind looks up each child by id and
 * builds the binding only when all three are present. Otherwise it reports the first missing id by
 * resource name.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

/**
 * Classe de ligação com o layout {@code activity_fornecedor_adapter.xml}.
 */
public final class ActivityFornecedorAdapterBinding implements ViewBinding {
  /**
   * Concrete RelativeLayout root returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvFornecedor;

  private ActivityFornecedorAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView14, @NonNull TextView tvCodigo, @NonNull TextView tvFornecedor) {
    this.rootView = rootView;
    this.textView14 = textView14;
    this.tvCodigo = tvCodigo;
    this.tvFornecedor = tvFornecedor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFornecedorAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFornecedorAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because it would then return the parent; the
    // optional addView below does it instead.
    View root = inflater.inflate(R.layout.activity_fornecedor_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFornecedorAdapterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Lookups run in field order, so textView14 is checked first and its id is the one reported
      // if several views are absent.
      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvFornecedor;
      TextView tvFornecedor = ViewBindings.findChildViewById(rootView, id);
      if (tvFornecedor == null) {
        break missingId;
      }

      // Succeeds only if the root is a RelativeLayout; a different root type throws
      // ClassCastException.
      return new ActivityFornecedorAdapterBinding((RelativeLayout) rootView, textView14, tvCodigo,
          tvFornecedor);
    }
    // getResourceName turns the stored int id back into a readable name, for example
    // mobile.br.nlcompras:id/tvFornecedor when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
