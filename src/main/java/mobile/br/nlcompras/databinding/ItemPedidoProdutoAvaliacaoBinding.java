/*
 * Gives typed fields for the eleven views of the item_pedido_produto_avaliacao layout: two check
 * boxes, an image view and eight text views inside a RelativeLayout root. Creation always passes
 * through bind, either directly or from the inflate overloads. bind searches for each id in turn
 * and builds the binding only when every view exists. The first child it cannot find ends the
 * search, and its id becomes the text of the exception. The fields are final, so the binding stays
 * tied to the tree it was built from.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class ItemPedidoProdutoAvaliacaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckAprovar;

  @NonNull
  public final CheckBox ckReprovar;

  @NonNull
  public final ImageView ivEditar;

  @NonNull
  public final TextView tvClassificacao;

  @NonNull
  public final TextView tvEmpresa;

  @NonNull
  public final TextView tvEstoque;

  @NonNull
  public final TextView tvPedidos;

  @NonNull
  public final TextView tvPeso;

  @NonNull
  public final TextView tvProduto;

  @NonNull
  public final TextView tvQuantidade;

  @NonNull
  public final TextView tvQuantidadeAprovada;

  private ItemPedidoProdutoAvaliacaoBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ckAprovar, @NonNull CheckBox ckReprovar, @NonNull ImageView ivEditar,
      @NonNull TextView tvClassificacao, @NonNull TextView tvEmpresa, @NonNull TextView tvEstoque,
      @NonNull TextView tvPedidos, @NonNull TextView tvPeso, @NonNull TextView tvProduto,
      @NonNull TextView tvQuantidade, @NonNull TextView tvQuantidadeAprovada) {
    this.rootView = rootView;
    this.ckAprovar = ckAprovar;
    this.ckReprovar = ckReprovar;
    this.ivEditar = ivEditar;
    this.tvClassificacao = tvClassificacao;
    this.tvEmpresa = tvEmpresa;
    this.tvEstoque = tvEstoque;
    this.tvPedidos = tvPedidos;
    this.tvPeso = tvPeso;
    this.tvProduto = tvProduto;
    this.tvQuantidade = tvQuantidade;
    this.tvQuantidadeAprovada = tvQuantidadeAprovada;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root stored at construction, the same view that bind received.
    return rootView;
  }

  @NonNull
  public static ItemPedidoProdutoAvaliacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root is left detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPedidoProdutoAvaliacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create matching layout params without attaching. Attaching is
    // done by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pedido_produto_avaliacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPedidoProdutoAvaliacaoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ckAprovar;
      // The assignment to CheckBox means a view of a different type under this id throws
      // ClassCastException rather than taking the missing-view path.
      CheckBox ckAprovar = ViewBindings.findChildViewById(rootView, id);
      if (ckAprovar == null) {
        break missingId;
      }

      id = R.id.ckReprovar;
      CheckBox ckReprovar = ViewBindings.findChildViewById(rootView, id);
      if (ckReprovar == null) {
        break missingId;
      }

      id = R.id.ivEditar;
      ImageView ivEditar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditar == null) {
        break missingId;
      }

      id = R.id.tvClassificacao;
      TextView tvClassificacao = ViewBindings.findChildViewById(rootView, id);
      if (tvClassificacao == null) {
        break missingId;
      }

      id = R.id.tvEmpresa;
      TextView tvEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpresa == null) {
        break missingId;
      }

      id = R.id.tvEstoque;
      TextView tvEstoque = ViewBindings.findChildViewById(rootView, id);
      if (tvEstoque == null) {
        break missingId;
      }

      // The lookup uses R.id.tvPedidos, so the layout needs a child under exactly that id; a view
      // with a similar id does not satisfy it.
      id = R.id.tvPedidos;
      TextView tvPedidos = ViewBindings.findChildViewById(rootView, id);
      if (tvPedidos == null) {
        break missingId;
      }

      id = R.id.tvPeso;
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

      id = R.id.tvQuantidadeAprovada;
      TextView tvQuantidadeAprovada = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantidadeAprovada == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a RelativeLayout, or the
      // cast throws.
      return new ItemPedidoProdutoAvaliacaoBinding((RelativeLayout) rootView, ckAprovar, ckReprovar,
          ivEditar, tvClassificacao, tvEmpresa, tvEstoque, tvPedidos, tvPeso, tvProduto,
          tvQuantidade, tvQuantidadeAprovada);
    }
    // If the first six lookups succeed and tvPedidos is absent, id holds R.id.tvPedidos, and its
    // resource name, in package:type/entry form, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
