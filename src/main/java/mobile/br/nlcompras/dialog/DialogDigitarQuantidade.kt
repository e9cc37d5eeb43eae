/*
 * A full-width dialog for typing a whole-number quantity for one order item, starting from the
 * item's current quantity. Salvar accepts only a non-negative integer, then passes the item, the
 * change from the starting quantity and the list position to acaoSalvar and closes. Cancelar just
 * closes.
 */
package mobile.br.nlcompras.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import mobile.br.nlcompras.R
import mobile.br.nlcompras.databinding.DialogDigitarQuantidadeBinding
import mobile.br.nlcompras.model.PedidoItem

class DialogDigitarQuantidade(
    context: Context,
    private val item: PedidoItem,
    private val posicao: Int,
    private val acaoSalvar: (item: PedidoItem, diferenca: Int, posicao: Int) -> Unit
) : Dialog(context) {

    private val binding = DialogDigitarQuantidadeBinding.inflate(layoutInflater)

    /**
     * Read once when the dialog is built, so the difference is always measured against the
     * quantity shown on opening.
     */
    private var qtdAnterior = item.quantidade.toInt()

    init {
        super.create()

        setContentView(binding.root)
        // The back key and outside taps do not close it; only Cancelar or a valid Salvar does.
        setCancelable(false)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp

        configViews()
        configListeners()

    }


    private fun configViews() {
        binding.apply {
            tvTitulo.text = item.produto.descricao
            edtQtde.setText(item.quantidade.toInt().toString())
        }
    }


    private fun configListeners() {
        binding.apply {
            btnCancelar.setOnClickListener {
                dismiss()
            }
            btnSalvar.setOnClickListener {
                if (validarQuantidade()) {
                    val qtd = Integer.parseInt(edtQtde.text.toString())
                    // The callback receives the change relative to the original quantity
                    val diferenca = qtd - qtdAnterior
                    // For example, opened at 5 and saved as 2, the callback gets -3 together with
                    // the unchanged posicao.
                    acaoSalvar(item, diferenca, posicao)
                    dismiss()
                }
            }
        }
    }

    private fun validarQuantidade():Boolean{
        var valida = false
        try{
            // Empty or non-numeric text throws and shows the alert. A negative number returns
            // false with no message and leaves the dialog open.
            val qtd = Integer.parseInt(binding.edtQtde.text.toString())
            if(qtd >= 0){
                valida = true
            }
        }catch (e:Exception){
            AlertDialog.Builder(context)
                .setTitle(R.string.atencao)
                .setMessage(R.string.msg_qtd_invalida)
                .setNeutralButton(R.string.ok,null)
                .show()
        }
        return valida
    }

}
