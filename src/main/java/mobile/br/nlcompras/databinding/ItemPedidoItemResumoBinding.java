/*
 * Binds the three text views of the item_pedido_item_resumo layout under a ConstraintLayout root.
 * inflate creates the tree and defers to bind. bind either returns a binding whose fields are all
 * set or throws for the first absent child.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class ItemPedidoItemResumoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPeso;

  @NonNull
  public final TextView tvProduto;

  @NonNull
  public final TextView tvQuantidade;

  private ItemPedidoItemResumoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPeso,
      @NonNull TextView tvProduto, @NonNull TextView tvQuantidade) {
    this.rootView = rootView;
    this.tvPeso = tvPeso;
    this.tvProduto = tvProduto;
    this.tvQuantidade = tvQuantidade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPedidoItemResumoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that is not attached to anything and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPedidoItemResumoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root. The optional addView
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pedido_item_resumo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPedidoItemResumoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.tvPeso;
      // The lookups run in the order tvPeso, tvProduto, tvQuantidade, so when several views are
      // absent, the earliest in that order is the one reported.
      TextView tvPeso = ViewBindings.findChildViewById(rootView, id);
      if (tvPeso == null) {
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

      // The root must be a ConstraintLayout; a layout with a different root type throws
      // ClassCastException here even when all three children exist.
      return new ItemPedidoItemResumoBinding((ConstraintLayout) rootView, tvPeso, tvProduto,
          tvQuantidade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that lacks only tvQuantidade gets past the first two lookups and fails
    // with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
