/*
 * Holds typed references to the views of the dialog_digitar_quantidade layout, whose root is a
 * ScrollView. Both inflate overloads build that layout and pass its root to bind. bind looks up
 * each required child by id in a fixed order, then either builds the binding or throws, naming the
 * first id it could not find. The constructor is private and only bind calls it, so every field
 * points at a view that was actually found.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class DialogDigitarQuantidadeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the supplied root to ScrollView only
   * after all eight children are found, so a root of another type fails at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnSalvar;

  @NonNull
  public final EditText edtQtde;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final TextView tvLabelQtde;

  @NonNull
  public final TextView tvTitulo;

  private DialogDigitarQuantidadeBinding(@NonNull ScrollView rootView, @NonNull Button btnCancelar,
      @NonNull Button btnSalvar, @NonNull EditText edtQtde, @NonNull Guideline guideline3,
      @NonNull LinearLayout linearLayout4, @NonNull Toolbar tbMain, @NonNull TextView tvLabelQtde,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnSalvar = btnSalvar;
    this.edtQtde = edtQtde;
    this.guideline3 = guideline3;
    this.linearLayout4 = linearLayout4;
    this.tbMain = tbMain;
    this.tvLabelQtde = tvLabelQtde;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDigitarQuantidadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and its layout_
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDigitarQuantidadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. parent is still used to build the root's layout params. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_digitar_quantidade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDigitarQuantidadeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that isn't found.
    int id;
    missingId: {
      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnSalvar;
      Button btnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvar == null) {
        break missingId;
      }

      id = R.id.edtQtde;
      EditText edtQtde = ViewBindings.findChildViewById(rootView, id);
      if (edtQtde == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.tvLabelQtde;
      TextView tvLabelQtde = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelQtde == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new DialogDigitarQuantidadeBinding((ScrollView) rootView, btnCancelar, btnSalvar,
          edtQtde, guideline3, linearLayout4, tbMain, tvLabelQtde, tvTitulo);
    }
    // Example: if btnCancelar and btnSalvar are found but edtQtde is not, id still holds
    // R.id.edtQtde, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
