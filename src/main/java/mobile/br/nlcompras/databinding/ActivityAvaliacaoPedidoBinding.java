/*
 * Holds typed references to the views of the activity_avaliacao_pedido layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates the layout and hands its root to bind, or
 * bind can be called directly on a view inflated elsewhere. bind looks up the six child views by
 * id in a fixed order and throws NullPointerException naming the first id not found, so a binding
 * object exists only when every view is present.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class ActivityAvaliacaoPedidoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAprovarTodos;

  @NonNull
  public final Button btnEnviar;

  @NonNull
  public final RecyclerView rvListaPedido;

  /**
   * Found under id tb_main; the field name differs from the resource id.
   */
  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final TextView tvPesoTotal;

  @NonNull
  public final TextView tvTitulo;

  private ActivityAvaliacaoPedidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAprovarTodos, @NonNull Button btnEnviar,
      @NonNull RecyclerView rvListaPedido, @NonNull Toolbar tbMain, @NonNull TextView tvPesoTotal,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btAprovarTodos = btAprovarTodos;
    this.btnEnviar = btnEnviar;
    this.rvListaPedido = rvListaPedido;
    this.tbMain = tbMain;
    this.tvPesoTotal = tvPesoTotal;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvaliacaoPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to turn them into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvaliacaoPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which
    // bind needs; parent, if given, still supplies layout params. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_avaliacao_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvaliacaoPedidoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btAprovarTodos;
      Button btAprovarTodos = ViewBindings.findChildViewById(rootView, id);
      if (btAprovarTodos == null) {
        break missingId;
      }

      id = R.id.btnEnviar;
      Button btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.rvListaPedido;
      RecyclerView rvListaPedido = ViewBindings.findChildViewById(rootView, id);
      if (rvListaPedido == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.tvPesoTotal;
      TextView tvPesoTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPesoTotal == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityAvaliacaoPedidoBinding((ConstraintLayout) rootView, btAprovarTodos,
          btnEnviar, rvListaPedido, tbMain, tvPesoTotal, tvTitulo);
    }
    // getResourceName turns the saved int id into a name of the form package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
