/*
 * Asks the user to choose a justification for rejecting an order, from a spinner filled with the
 * given Justificativa list. Prosseguir passes the selected entry to acaoProsseguir and closes;
 * Cancelar calls acaoCancelar and closes. The back key and outside taps are disabled, so these
 * buttons are the only way out from inside the dialog.
 */
package mobile.br.nlcompras.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.ArrayAdapter
import mobile.br.nlcompras.databinding.DialogRejeitarPedidoBinding
import mobile.br.nlcompras.model.Justificativa

class DialogRejeitarPedido(
    context: Context,
    private val justificativas:List<Justificativa>,
    private val acaoProsseguir:(Justificativa)->Unit,
    private val acaoCancelar:()->Unit
    ) : Dialog(context) {

    private val binding = DialogRejeitarPedidoBinding.inflate(layoutInflater)

    init {
        super.create()

        setContentView(binding.root)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp

        configViews()
        configListeners()

    }


    private fun configViews(){
        // ArrayAdapter labels each entry with its toString, in list order.
        val adapter = ArrayAdapter(context,android.R.layout.simple_spinner_item,justificativas)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spJustificativa.adapter = adapter
    }


    private fun configListeners(){
        binding.btnCancelar.setOnClickListener {
            acaoCancelar()
            dismiss()
        }
        binding.btnProsseguir.setOnClickListener {
            // With an empty list nothing is selected, so Prosseguir does nothing and the dialog
            // stays open.
            val justificativaSelecionada = binding.spJustificativa.selectedItem as Justificativa?
            if(justificativaSelecionada != null) {
                acaoProsseguir(justificativaSelecionada)
                dismiss()
            }
        }
    }

}
