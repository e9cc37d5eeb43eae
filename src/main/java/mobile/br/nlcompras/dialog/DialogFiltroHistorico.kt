/*
 * A filter dialog for a history list, with a type spinner that can be hidden and a start date and
 * an end date kept as dd/MM/yyyy text. Each date can be typed in or chosen from a DatePickerDialog
 * opened by its button, and a picked date is checked before it is written back to the field.
 * Aplicar validates both texts and converts them with StringUtil.StrToDate. It then passes the
 * spinner position and the two dates to acaoAplicar and closes.
 */
package mobile.br.nlcompras.dialog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
import mobile.br.nlcompras.R
import mobile.br.nlcompras.databinding.DialogFiltroHistoricoBinding
import mobile.br.nlcompras.util.StringUtil
import java.util.Calendar
import java.util.Date

class DialogFiltroHistorico(
    context: Context,
    private val exibirTipo:Boolean,
    private val tipo:Int?,
    private val dataInicio:Date?,
    private val dataFinal:Date?,
    private val acaoAplicar:(tipo:Int,dataInicio:Date,dataFinal:Date)->Unit
) : Dialog(context) {

    private val binding = DialogFiltroHistoricoBinding.inflate(layoutInflater)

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
        binding.apply {
            val adapter = ArrayAdapter(context,android.R.layout.simple_spinner_item
                ,listOf("Todos","Criados por mim","Aprovados por mim"))
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spTipo.adapter = adapter
            // A null tipo selects position 0, the first option.
            spTipo.setSelection(tipo?:0)
            // This only changes visibility. Aplicar still sends the spinner's position, which is
            // tipo or 0.
            if(!exibirTipo){
                tvTipo.visibility = View.GONE
                spTipo.visibility = View.GONE
            }

            val cal = Calendar.getInstance()
            // A missing start or end date is filled with the current day, so both fields always
            // start with text.
            val dataStart = if(dataInicio == null) StringUtil.DateToStr(cal.time) else StringUtil.DateToStr(dataInicio)
            etDataInicio.setText(dataStart)
            val dataEnd = if(dataFinal == null) StringUtil.DateToStr(cal.time) else StringUtil.DateToStr(dataFinal)
            etDataFinal.setText(dataEnd)
        }
    }

    private fun obterData(edt:EditText){
        val data = edt.text.toString()
        var ano:Int
        var mes:Int
        var dia:Int
        val c = Calendar.getInstance()
        // Text that is not a valid dd/MM/yyyy date opens the picker on today. A valid one is
        // split on "/" as day, month and year. Month 11 becomes index 10 because Calendar months
        // start at 0.
        if(!validaData(data)){
            ano = c.get(Calendar.YEAR)
            mes = c.get(Calendar.MONTH)
            dia = c.get(Calendar.DAY_OF_MONTH)
        }else{
            val partes = data.split("/")
            ano = partes[2].toInt()
            mes = partes[1].toInt() - 1
            dia = partes[0].toInt()
        }
        DatePickerDialog(
            context,
            android.R.style.Theme_Material_Light_Dialog_Alert,
            { datePicker, anoN, mesN, diaN ->
                // Date packed as yyyyMMdd
                val dataInt = (anoN * 10000) + ((mesN + 1) * 100) + diaN
                // mesN starts at 0, hence the +1. For example, year Y, picker month 10 and day 5
                // pack to Y*10000 + 1105 before being turned back into text.
                val dataN = StringUtil.dateIntToStr(dataInt)
                // The text is checked again with validaData. If it fails, the field keeps its old
                // value and an alert is shown.
                if(validaData(dataN)){
                    edt.setText(dataN)
                }else{
                    AlertDialog.Builder(context)
                        .setTitle(R.string.atencao)
                        .setMessage(R.string.msg_data_invalida)
                        .setNeutralButton(R.string.ok,null)
                        .show()
                }
            },
            ano,
            mes,
            dia
        ).show()
    }

    /**
     * The text must match dd/MM/yyyy exactly, with month 1 to 12 and day 1 up to that month's real
     * length. Any parse error returns false.
     */
    private fun validaData(data:String):Boolean{
        var dataValida = false
        try{
            // The pattern requires exactly two, two and four digits, so the split below always
            // yields three numeric parts.
            val regex = "\\d{2}/\\d{2}/\\d{4}".toRegex()
            if(!regex.matches(data)){
                return false
            }
            val partes = data.split("/")
            val ano = partes[2].toInt()
            val mes = partes[1].toInt()
            val dia = partes[0].toInt()
            val cal = Calendar.getInstance()
            if(mes < 1 || mes > 12 || dia < 1 || dia > 31){
                return false
            }
            // The day is reset to 1 before the year and month change, so a leftover day such as 31
            // cannot roll the calendar into the next month before the maximum is read.
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.set(Calendar.YEAR, ano)
            cal.set(Calendar.MONTH, mes - 1)
            // This is the month's real length, for example 30 for month 4. So 31/04 fails, and
            // 29/02 passes only in leap years.
            val diamax = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            if(dia <= diamax) {
                cal.set(Calendar.DAY_OF_MONTH, dia)
                dataValida = true
            }
        }catch (e:Exception){
        }
        return dataValida
    }

    /**
     * The start date is checked first, and checking stops at the first invalid date with a message
     * naming that field. Returns true only when both dates pass.
     */
    private fun dadosValidos():Boolean{
        val dataIni = binding.etDataInicio.text.toString()
        if(!validaData(dataIni)){
            AlertDialog.Builder(context)
                .setTitle(R.string.atencao)
                .setMessage("data inicio inválida")
                .setNeutralButton(R.string.ok,null)
                .show()
            return false
        }
        val dataFin = binding.etDataFinal.text.toString()
        if(!validaData(dataFin)){
            AlertDialog.Builder(context)
                .setTitle(R.string.atencao)
                .setMessage("data final inválida")
                .setNeutralButton(R.string.ok,null)
                .show()
            return false
        }
        return true
    }

    private fun configListeners(){
        binding.apply {
            btAplicar.setOnClickListener {
                if(dadosValidos()) {
                    // Positions 0, 1 and 2 follow the order of the three labels given to the
                    // adapter in configViews.
                    val tipoPedido = spTipo.selectedItemPosition
                    val dataI = StringUtil.StrToDate(etDataInicio.text.toString())
                    val dataF = StringUtil.StrToDate(etDataFinal.text.toString())
                    acaoAplicar(tipoPedido, dataI, dataF)
                    dismiss()
                }
            }
            // Both buttons share obterData, which writes the picked date back into the EditText it
            // is given.
            ibDataInicio.setOnClickListener {
                obterData(etDataInicio)
            }
            ibDataFinal.setOnClickListener {
                obterData(etDataFinal)
            }
        }
    }

}
