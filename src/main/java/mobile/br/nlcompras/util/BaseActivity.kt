/*
 * Gives activities a lazily built, non-cancelable progress dialog and a one-button error dialog.
 * The progress dialog is created once and reused, so hide dismisses it without discarding it.
 */
package mobile.br.nlcompras.util

import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import mobile.br.nlcompras.R

/**
 * Activity with the progress and error dialogs that BaseViewModel.observe drives.
 */
open class BaseActivity : AppCompatActivity() {

    private var progresso: AlertDialog? = null

    /**
     * Shows a modal spinner until hideProgressBar.
     */
    fun showProgressBar() {
        if (progresso == null) {
            progresso = AlertDialog.Builder(this)
                .setView(ProgressBar(this))
                .setCancelable(false)
                .create()
        }
        progresso?.show()
    }

    fun hideProgressBar() {
        progresso?.dismiss()
    }

    /**
     * Each call builds a new dialog, so two errors show two stacked dialogs.
     */
    fun exibirDialogErroPadrao(mensagem: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.atencao)
            .setMessage(mensagem)
            .setNeutralButton(R.string.ok, null)
            .show()
    }
}
