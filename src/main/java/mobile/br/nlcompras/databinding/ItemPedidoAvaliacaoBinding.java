/*
 * Maps the item_pedido_avaliacao layout onto twelve typed fields: two check boxes, one image view
 * and nine text views under a RelativeLayout root. The inflate overloads create the view tree and
 * hand it to bind. bind finds each child by id, in the order the fields are declared, and only a
 * complete set reaches the private constructor. A missing child stops the search at once and turns
 * into a NullPointerException that carries the resource name of its id. The fields are final, so
 * one binding always refers to the same view tree.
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

public final class ItemPedidoAvaliacaoBinding implements ViewBinding {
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
  public final TextView tvComprador;

  @NonNull
  public final TextView tvEmpresa;

  @NonNull
  public final TextView tvEstoque;

  @NonNull
  public final TextView tvPedido;

  @NonNull
  public final TextView tvPeso;

  @NonNull
  public final TextView tvProduto;

  @NonNull
  public final TextView tvQuantidade;

  @NonNull
  public final TextView tvQuantidadeAprovada;

  private ItemPedidoAvaliacaoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckAprovar,
      @NonNull CheckBox ckReprovar, @NonNull ImageView ivEditar,
      @NonNull TextView tvClassificacao, @NonNull TextView tvComprador,
      @NonNull TextView tvEmpresa, @NonNull TextView tvEstoque, @NonNull TextView tvPedido,
      @NonNull TextView tvPeso, @NonNull TextView tvProduto, @NonNull TextView tvQuantidade,
      @NonNull TextView tvQuantidadeAprovada) {
    this.rootView = rootView;
    this.ckAprovar = ckAprovar;
    this.ckReprovar = ckReprovar;
    this.ivEditar = ivEditar;
    this.tvClassificacao = tvClassificacao;
    this.tvComprador = tvComprador;
    this.tvEmpresa = tvEmpresa;
    this.tvEstoque = tvEstoque;
    this.tvPedido = tvPedido;
    this.tvPeso = tvPeso;
    this.tvProduto = tvProduto;
    this.tvQuantidade = tvQuantidade;
    this.tvQuantidadeAprovada = tvQuantidadeAprovada;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout the binding was built from; callers that attach the view
    // themselves use this object.
    return rootView;
  }

  @NonNull
  public static ItemPedidoAvaliacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is created without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPedidoAvaliacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root for that
    // parent while still returning the root itself. The manual addView that follows needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pedido_avaliacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPedidoAvaliacaoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ckAprovar;
      // The found view is assigned to a CheckBox variable. If the id belonged to a view of another
      // type, the assignment would throw ClassCastException instead of returning null.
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

      id = R.id.tvComprador;
      TextView tvComprador = ViewBindings.findChildViewById(rootView, id);
      if (tvComprador == null) {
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

      id = R.id.tvPedido;
      TextView tvPedido = ViewBindings.findChildViewById(rootView, id);
      if (tvPedido == null) {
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

      // Last lookup: reaching the constructor requires all twelve children, so a layout lacking
      // only tvQuantidadeAprovada still fails here, after eleven successful searches.
      id = R.id.tvQuantidadeAprovada;
      TextView tvQuantidadeAprovada = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantidadeAprovada == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the twelve child references are passed in the same
      // order as the constructor parameters.
      return new ItemPedidoAvaliacaoBinding((RelativeLayout) rootView, ckAprovar, ckReprovar,
          ivEditar, tvClassificacao, tvComprador, tvEmpresa, tvEstoque, tvPedido, tvPeso, tvProduto,
          tvQuantidade, tvQuantidadeAprovada);
    }
    // For example, if ckAprovar and ckReprovar are found but ivEditar is not, id holds
    // R.id.ivEditar, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
