/*
 * Binds the views of the dialog_filtro_historico layout, rooted at a ConstraintLayout, to typed
 * final fields. inflate builds the layout and delegates to bind. bind resolves ten required
 * children by id in declaration order. It then either constructs the binding through the private
 * constructor or throws a NullPointerException carrying the resource name of the first id not
 * found. The instance only holds references into whichever view tree bind was given, so it
 * reflects that tree and no other.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class DialogFiltroHistoricoBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout. bind casts the supplied root to that type only
   * after all ten children have been resolved.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAplicar;

  @NonNull
  public final EditText etDataFinal;

  @NonNull
  public final EditText etDataInicio;

  @NonNull
  public final ImageButton ibDataFinal;

  @NonNull
  public final ImageButton ibDataInicio;

  @NonNull
  public final Spinner spTipo;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvTipo;

  private DialogFiltroHistoricoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAplicar, @NonNull EditText etDataFinal, @NonNull EditText etDataInicio,
      @NonNull ImageButton ibDataFinal, @NonNull ImageButton ibDataInicio, @NonNull Spinner spTipo,
      @NonNull TextView textView10, @NonNull TextView textView19, @NonNull TextView textView8,
      @NonNull TextView tvTipo) {
    this.rootView = rootView;
    this.btAplicar = btAplicar;
    this.etDataFinal = etDataFinal;
    this.etDataInicio = etDataInicio;
    this.ibDataFinal = ibDataFinal;
    this.ibDataInicio = ibDataInicio;
    this.spTipo = spTipo;
    this.textView10 = textView10;
    this.textView19 = textView19;
    this.textView8 = textView8;
    this.tvTipo = tvTipo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltroHistoricoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltroHistoricoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's root, which bind
    // needs. Passing parent still gives the root layout params matching that container.
    View root = inflater.inflate(R.layout.dialog_filtro_historico, parent, false);
    // Attachment is done here by hand instead. It requires a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltroHistoricoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that isn't found.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. For example, if both
      // etDataInicio and tvTipo are absent, the block is left at etDataInicio and tvTipo is never
      // checked.
      id = R.id.btAplicar;
      Button btAplicar = ViewBindings.findChildViewById(rootView, id);
      if (btAplicar == null) {
        break missingId;
      }

      id = R.id.etDataFinal;
      EditText etDataFinal = ViewBindings.findChildViewById(rootView, id);
      if (etDataFinal == null) {
        break missingId;
      }

      id = R.id.etDataInicio;
      EditText etDataInicio = ViewBindings.findChildViewById(rootView, id);
      if (etDataInicio == null) {
        break missingId;
      }

      id = R.id.ibDataFinal;
      ImageButton ibDataFinal = ViewBindings.findChildViewById(rootView, id);
      if (ibDataFinal == null) {
        break missingId;
      }

      id = R.id.ibDataInicio;
      ImageButton ibDataInicio = ViewBindings.findChildViewById(rootView, id);
      if (ibDataInicio == null) {
        break missingId;
      }

      id = R.id.spTipo;
      Spinner spTipo = ViewBindings.findChildViewById(rootView, id);
      if (spTipo == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvTipo;
      TextView tvTipo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipo == null) {
        break missingId;
      }

      // Cast and construction run only after all ten views resolved.
      return new DialogFiltroHistoricoBinding((ConstraintLayout) rootView, btAplicar, etDataFinal,
          etDataInicio, ibDataFinal, ibDataInicio, spTipo, textView10, textView19, textView8,
          tvTipo);
    }
    // getResourceName turns the numeric id held in id into its full package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
