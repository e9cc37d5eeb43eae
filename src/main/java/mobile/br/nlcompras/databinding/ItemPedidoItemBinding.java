/*
 * Binds the item_pedido_item layout: a ConstraintLayout root holding two buttons, an inner
 * ConstraintLayout and two text views. The inflate overloads build the tree and pass its root to
 * bind. bind collects each child in a fixed order and builds the binding, or throws naming the
 * first id it could not find.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class ItemPedidoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btMais;

  @NonNull
  public final Button btMenos;

  @NonNull
  public final ConstraintLayout clBase;

  @NonNull
  public final TextView tvProduto;

  @NonNull
  public final TextView tvQuantidade;

  private ItemPedidoItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btMais,
      @NonNull Button btMenos, @NonNull ConstraintLayout clBase, @NonNull TextView tvProduto,
      @NonNull TextView tvQuantidade) {
    this.rootView = rootView;
    this.btMais = btMais;
    this.btMenos = btMenos;
    this.clBase = clBase;
    this.tvProduto = tvProduto;
    this.tvQuantidade = tvQuantidade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPedidoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPedidoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pedido_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPedidoItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btMais;
      Button btMais = ViewBindings.findChildViewById(rootView, id);
      if (btMais == null) {
        break missingId;
      }

      id = R.id.btMenos;
      Button btMenos = ViewBindings.findChildViewById(rootView, id);
      if (btMenos == null) {
        break missingId;
      }

      id = R.id.clBase;
      // clBase is searched for like any other child and kept apart from rootView, which is taken
      // from the cast on the root below.
      ConstraintLayout clBase = ViewBindings.findChildViewById(rootView, id);
      if (clBase == null) {
        break missingId;
      }

      id = R.id.tvProduto;
      TextView tvProduto = ViewBindings.findChildViewById(rootView, id);
      if (tvProduto == null) {
        break missingId;
      }

      id = R.id.tvQuantidade;
      TextView tvQuantidade = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantidade == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed. The root must itself be a ConstraintLayout, or
      // the cast throws.
      return new ItemPedidoItemBinding((ConstraintLayout) rootView, btMais, btMenos, clBase,
          tvProduto, tvQuantidade);
    }
    // If btMais is found but btMenos is not, id is R.id.btMenos at this point, and the thrown
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
