/*
 * Holds the root LinearLayout and the four text views of the item_lista_hist layout in final
 * fields, built once per inflated tree. Both inflate overloads funnel into bind, which checks each
 * child in turn and either returns a complete binding or throws for the first view it cannot find.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class ItemListaHistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvFornecedor;

  @NonNull
  public final TextView tvPreco;

  @NonNull
  public final TextView tvQtde;

  private ItemListaHistBinding(@NonNull LinearLayout rootView, @NonNull TextView tvData,
      @NonNull TextView tvFornecedor, @NonNull TextView tvPreco, @NonNull TextView tvQtde) {
    this.rootView = rootView;
    this.tvData = tvData;
    this.tvFornecedor = tvFornecedor;
    this.tvPreco = tvPreco;
    this.tvQtde = tvQtde;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListaHistBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root: with a null parent, the layout's own root attributes get no parent params
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaHistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.item_lista_hist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaHistBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.tvData;
      // A null result here, and at each later lookup, means no child with that id exists under
      // rootView.
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvFornecedor;
      TextView tvFornecedor = ViewBindings.findChildViewById(rootView, id);
      if (tvFornecedor == null) {
        break missingId;
      }

      id = R.id.tvPreco;
      TextView tvPreco = ViewBindings.findChildViewById(rootView, id);
      if (tvPreco == null) {
        break missingId;
      }

      id = R.id.tvQtde;
      TextView tvQtde = ViewBindings.findChildViewById(rootView, id);
      if (tvQtde == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, so every @NonNull field holds a
      // real view. The root must be a LinearLayout or the cast throws.
      return new ItemListaHistBinding((LinearLayout) rootView, tvData, tvFornecedor, tvPreco,
          tvQtde);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If tvPreco and tvQtde were both absent, the message
    // would name tvPreco, because the lookup stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
