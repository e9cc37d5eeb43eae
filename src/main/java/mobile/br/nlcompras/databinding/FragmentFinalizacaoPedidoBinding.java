/*
 * Provides typed fields for the views of the fragment_finalizacao_pedido layout, whose root is a
 * ConstraintLayout. The layout is built by inflate and then passed to bind. bind resolves five
 * required children by id, one at a time, and stops at the first missing one. If all resolve, the
 * private constructor stores them; otherwise a NullPointerException reports the resource name of
 * the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class FragmentFinalizacaoPedidoBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a ConstraintLayout. bind casts the root to that type only after every
   * child lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSalvar;

  @NonNull
  public final RecyclerView rvDatas;

  @NonNull
  public final RecyclerView rvProdutos;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  private FragmentFinalizacaoPedidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSalvar, @NonNull RecyclerView rvDatas, @NonNull RecyclerView rvProdutos,
      @NonNull TextView textView20, @NonNull TextView textView21) {
    this.rootView = rootView;
    this.btSalvar = btSalvar;
    this.rvDatas = rvDatas;
    this.rvProdutos = rvProdutos;
    this.textView20 = textView20;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalizacaoPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so nothing is attached and the root lacks
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalizacaoPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the layout root, not parent. Attachment
    // is done by addView below, which requires parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_finalizacao_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalizacaoPedidoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that isn't found.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing. For
      // example, if rvDatas and textView21 are both absent, only rvDatas is named.
      id = R.id.btSalvar;
      Button btSalvar = ViewBindings.findChildViewById(rootView, id);
      if (btSalvar == null) {
        break missingId;
      }

      id = R.id.rvDatas;
      RecyclerView rvDatas = ViewBindings.findChildViewById(rootView, id);
      if (rvDatas == null) {
        break missingId;
      }

      id = R.id.rvProdutos;
      RecyclerView rvProdutos = ViewBindings.findChildViewById(rootView, id);
      if (rvProdutos == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // Only reachable after all five lookups produced views.
      return new FragmentFinalizacaoPedidoBinding((ConstraintLayout) rootView, btSalvar, rvDatas,
          rvProdutos, textView20, textView21);
    }
    // The failed id, as last assigned before the break, becomes a full resource name in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
