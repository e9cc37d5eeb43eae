/*
 * Wraps the views of the dialog_rejeitar_pedido layout, with a ConstraintLayout root, in a binding
 * of typed final fields. The inflate overloads create that layout and pass the root to bind. bind
 * looks up five required children by id in a fixed order. When all are present it calls the
 * private constructor; on the first absent one it throws a NullPointerException naming that id's
 * resource.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class DialogRejeitarPedidoBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout. bind performs that cast only after the five
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnProsseguir;

  @NonNull
  public final Spinner spJustificativa;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView19;

  private DialogRejeitarPedidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelar, @NonNull Button btnProsseguir, @NonNull Spinner spJustificativa,
      @NonNull TextView textView, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnProsseguir = btnProsseguir;
    this.spJustificativa = spJustificativa;
    this.textView = textView;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejeitarPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the binding's root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejeitarPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's root view rather than parent.
    // This is the view bind searches, and addView then attaches it when requested, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_rejeitar_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejeitarPedidoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that isn't found.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still identifies the view
      // that was missing.
      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnProsseguir;
      Button btnProsseguir = ViewBindings.findChildViewById(rootView, id);
      if (btnProsseguir == null) {
        break missingId;
      }

      id = R.id.spJustificativa;
      Spinner spJustificativa = ViewBindings.findChildViewById(rootView, id);
      if (spJustificativa == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new DialogRejeitarPedidoBinding((ConstraintLayout) rootView, btnCancelar, btnProsseguir,
          spJustificativa, textView, textView19);
    }
    // Example: if spJustificativa is the first view not found, the message ends with its resource
    // name, and textView and textView19 were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
