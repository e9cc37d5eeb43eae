/*
 * Collects the EditText, RecyclerView, Toolbar and two TextViews of the activity_cliente layout
 * under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the five views
 * one by one and stops at the first missing one with a NullPointerException; bind can also be used
 * alone on a view inflated elsewhere.
 */
package mobile.br.nlcompras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.br.nlcompras.R;

public final class ActivityClienteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtFiltro;

  @NonNull
  public final RecyclerView rvLista;

  /**
   * Resolved from id tb_main, so renaming the field alone does not change the lookup.
   */
  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private ActivityClienteBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtFiltro,
      @NonNull RecyclerView rvLista, @NonNull Toolbar tbMain, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.edtFiltro = edtFiltro;
    this.rvLista = rvLista;
    this.tbMain = tbMain;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClienteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value the inflated layout root, not parent; attaching
    // happens afterwards only when asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClienteBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Views are looked up in field order; for example, with edtFiltro and rvLista present but
    // tb_main absent, the block exits with id equal to R.id.tb_main.
    missingId: {
      id = R.id.edtFiltro;
      EditText edtFiltro = ViewBindings.findChildViewById(rootView, id);
      if (edtFiltro == null) {
        break missingId;
      }

      id = R.id.rvLista;
      RecyclerView rvLista = ViewBindings.findChildViewById(rootView, id);
      if (rvLista == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ActivityClienteBinding((ConstraintLayout) rootView, edtFiltro, rvLista, tbMain,
          textView2, textView3);
    }
    // The thrown message carries the resource name of that id rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
