/*
 * Binds the activity_main layout, a ConstraintLayout root with two image buttons, four buttons and
 * an image view. inflate creates the tree and then calls bind, and bind can also be used on a tree
 * that already exists. Each of the seven ids is resolved in order. The object is built only when
 * all of them are found; otherwise the first missing id is reported in a NullPointerException.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

/**
 * Classe de ligação com o layout {@code activity_main.xml}.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageButton while several other controls are Button; each lookup result is cast to
   * its field's type, so a layout view of the wrong class throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnAtualizar;

  @NonNull
  public final Button btnAvaliarPedidos;

  @NonNull
  public final ImageButton btnConfiguracao;

  @NonNull
  public final Button btnHistorico;

  @NonNull
  public final Button btnPedidoAvulso;

  @NonNull
  public final Button btnPrevia;

  @NonNull
  public final ImageView imageView3;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAtualizar, @NonNull Button btnAvaliarPedidos,
      @NonNull ImageButton btnConfiguracao, @NonNull Button btnHistorico,
      @NonNull Button btnPedidoAvulso, @NonNull Button btnPrevia, @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.btnAtualizar = btnAtualizar;
    this.btnAvaliarPedidos = btnAvaliarPedidos;
    this.btnConfiguracao = btnConfiguracao;
    this.btnHistorico = btnHistorico;
    this.btnPedidoAvulso = btnPedidoAvulso;
    this.btnPrevia = btnPrevia;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater return the ConstraintLayout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Only valid when a parent was supplied.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // The checks follow field order, so btnAtualizar is tested first and reported first when
      // several ids are absent.
      id = R.id.btnAtualizar;
      ImageButton btnAtualizar = ViewBindings.findChildViewById(rootView, id);
      if (btnAtualizar == null) {
        break missingId;
      }

      id = R.id.btnAvaliarPedidos;
      Button btnAvaliarPedidos = ViewBindings.findChildViewById(rootView, id);
      if (btnAvaliarPedidos == null) {
        break missingId;
      }

      // The second ImageButton; its type must match the layout as well.
      id = R.id.btnConfiguracao;
      ImageButton btnConfiguracao = ViewBindings.findChildViewById(rootView, id);
      if (btnConfiguracao == null) {
        break missingId;
      }

      id = R.id.btnHistorico;
      Button btnHistorico = ViewBindings.findChildViewById(rootView, id);
      if (btnHistorico == null) {
        break missingId;
      }

      id = R.id.btnPedidoAvulso;
      Button btnPedidoAvulso = ViewBindings.findChildViewById(rootView, id);
      if (btnPedidoAvulso == null) {
        break missingId;
      }

      id = R.id.btnPrevia;
      Button btnPrevia = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevia == null) {
        break missingId;
      }

      // An absent imageView3 fails binding just like a missing control, even though it is only an
      // image.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails if the layout root is some other ViewGroup.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnAtualizar, btnAvaliarPedidos,
          btnConfiguracao, btnHistorico, btnPedidoAvulso, btnPrevia, imageView3);
    }
    // id still holds the value from the failed step; for example a missing btnPrevia gives a
    // message ending in mobile.br.nlcompras:id/btnPrevia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
