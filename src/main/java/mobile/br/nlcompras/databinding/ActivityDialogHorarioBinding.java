/*
 * Wraps the activity_dialog_horario layout: a RelativeLayout root holding three buttons, a
 * LinearLayout and a TextView, each exposed as a final field. Callers get an instance from
 * inflate, which builds the views and forwards to bind, or from bind on an existing view. bind
 * fails fast with NullPointerException naming the first view it cannot find.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class ActivityDialogHorarioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAlterar;

  @NonNull
  public final Button btCancelar;

  @NonNull
  public final Button btConfirmar;

  /**
   * bind requires this view to exist like any other, so removing its id from the layout makes
   * every bind fail.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvHora;

  private ActivityDialogHorarioBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAlterar, @NonNull Button btCancelar, @NonNull Button btConfirmar,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvHora) {
    this.rootView = rootView;
    this.btAlterar = btAlterar;
    this.btCancelar = btCancelar;
    this.btConfirmar = btConfirmar;
    this.linearLayout = linearLayout;
    this.tvHora = tvHora;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogHorarioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is left detached and the root's layout_ attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogHorarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so inflate returns the layout root, which bind casts to
    // RelativeLayout; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dialog_horario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogHorarioBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btAlterar;
      Button btAlterar = ViewBindings.findChildViewById(rootView, id);
      if (btAlterar == null) {
        break missingId;
      }

      id = R.id.btCancelar;
      Button btCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btCancelar == null) {
        break missingId;
      }

      // Order matters only for which id is reported: with both btConfirmar and tvHora missing, the
      // error names btConfirmar.
      id = R.id.btConfirmar;
      Button btConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvHora;
      TextView tvHora = ViewBindings.findChildViewById(rootView, id);
      if (tvHora == null) {
        break missingId;
      }

      return new ActivityDialogHorarioBinding((RelativeLayout) rootView, btAlterar, btCancelar,
          btConfirmar, linearLayout, tvHora);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
