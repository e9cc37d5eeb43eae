/*
 * Creates or edits a purchase order that holds one item: a product, a quantity and a
 * classification. onCreate loads the companies and the first buyer. It then either builds a fresh
 * Pedido, numbered from today's date, the buyer id and the next daily sequence, or takes the order
 * and product passed in the intent. It also fills the classification spinner from the product.
 * Clicks go through onClick to a date picker bounded by the same window that validaData checks, to
 * a product picker whose launcher is registered in init, or to salvar. salvar writes the order and
 * its item and can then start sending. comprador must be loaded before validaData, salvar or the
 * send button can work.
 */
package mobile.br.nlcompras.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.sql.SQLException
import java.text.SimpleDateFormat
import java.util.Calendar
import mobile.br.nlcompras.R
import mobile.br.nlcompras.dao.CompradorDao
import mobile.br.nlcompras.dao.EmpresaDao
import mobile.br.nlcompras.dao.PedidoDao
import mobile.br.nlcompras.dao.PedidoItemDao
import mobile.br.nlcompras.databinding.ActivityPedidoAntigoBinding
import mobile.br.nlcompras.model.Classificacao
import mobile.br.nlcompras.model.Cliente
import mobile.br.nlcompras.model.Comprador
import mobile.br.nlcompras.model.Empresa
import mobile.br.nlcompras.model.Pedido
import mobile.br.nlcompras.model.PedidoItem
import mobile.br.nlcompras.model.Produto
import mobile.br.nlcompras.sincronizacao.EnviarPedidos
import mobile.br.nlcompras.util.StringUtil

class PedidoAntigoActivity:AppCompatActivity(), View.OnClickListener {
    private lateinit var pedido:Pedido
    private lateinit var comprador:Comprador
    /**
     * True when onCreate must build a new Pedido and salvar must insert it. False means the
     * intent's order is updated instead.
     */
    private var novo:Boolean = false
    private lateinit var empresaPadrao: Empresa
    private lateinit var produto: Produto
    private lateinit var binding: ActivityPedidoAntigoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPedidoAntigoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var listaEmp:ArrayList<Empresa>
        // A missing "novo" extra counts as a new order, so callers editing an order must pass
        // false explicitly.
        novo = intent.getBooleanExtra("novo", true)


        // An empty buyer list or no company matching idEmpresaPadrao both throw (the latter
        // through !!). Either one lands in the catch, which closes the screen once the dialog is
        // dismissed.
        try {
            listaEmp = EmpresaDao(this).all as ArrayList<Empresa>
            comprador = CompradorDao(this).all[0]
            empresaPadrao = listaEmp.firstOrNull { it.id == comprador.idEmpresaPadrao }!!
        } catch (e:Exception){
            Log.e("Simples", "carregar pedido", e)
            AlertDialog.Builder(this)
                .setTitle(R.string.atencao)
                .setMessage(R.string.msg_erro_carregar_empresa)
                .setNeutralButton(R.string.ok) { dialog, which -> finish() }
                .show()
            // Returning here skips the rest of setup, so no listeners are attached and comprador
            // or pedido may stay uninitialized while the dialog is up.
            return
        }

        val cal = Calendar.getInstance()
        // Esconde o envio imediato quando o comprador nao pode enviar pedidos
        if(!comprador.podeEnviarPedido()) binding.btnSalvarEnviar.visibility = View.INVISIBLE

        if(novo) {
            produto = intent.getParcelableExtra("produto")!!
            val cliente:Cliente = intent.getParcelableExtra("cliente")!!
            try {
                val pdao = PedidoDao(this)
                val sf = SimpleDateFormat("yyyyMMdd")
                val dataHoje:String = sf.format(cal.time)
                // The sequence restarts per day: it is the highest number PedidoDao reports for
                // dataHoje plus one. It also becomes the order id, which salvar later uses to
                // attach the item.
                val sequencia:Long = pdao.getUltimoNumero(dataHoje) + 1
                // The order number is the yyyyMMdd string, then the buyer id and then the
                // sequence, each passed through StringUtil.preencher with '0' and width 3. The
                // concatenation is then stored as a Long.
                val numeroPedido:String = dataHoje + StringUtil.preencher(comprador.id.toString() + "", '0', 3, false) + StringUtil.preencher(sequencia.toString() + "", '0', 3, false)
                pedido= Pedido()

                pedido.id = sequencia
                pedido.numero = numeroPedido.toLong()
                pedido.data = dataHoje.toInt()
                pedido.dataPedido = dataHoje
                pedido.cliente = cliente
                pedido.empresa = empresaPadrao
                pedido.status = Pedido.StatusPedido.ABERTO
                pedido.compradorOrigem = comprador.id.toString()
                var diasMinimos: Int = 1
                if (!comprador.podeEnviarPedido())
                    diasMinimos++
                cal.add(Calendar.DATE, diasMinimos)


                binding.tvCliente.text = cliente.codigo.toString() + " - " + cliente.razao_social
            } catch (e:SQLException){
                Log.e("Simples", "Iniciar pedido", e)
                AlertDialog.Builder(this)
                        .setMessage(R.string.msg_erro_iniciar_pedido)
                        .setTitle(R.string.atencao)
                .setNeutralButton(R.string.ok) {
                    dialog, which -> finish() }
                            .show()
                return
            }
        } else {
            // When editing, the caller must supply both the order and its product. A missing extra
            // fails on !! outside any try.
            pedido = intent.getParcelableExtra("pedido")!!
            produto = intent.getParcelableExtra("produto")!!
        }
        try {
            // The spinner always starts on the product's first classification. A stored
            // classification of an edited order is not preselected.
            val unidades = produto.arrayClassificacoes
            val adapterC = ArrayAdapter(this, android.R.layout.simple_spinner_item, unidades)
            adapterC .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spClassificacao.adapter = adapterC
            binding.spClassificacao.setSelection(0)

        }  catch (e:Exception){
            Log.e("Simples", "carregar pedido", e)
            AlertDialog.Builder(this)
                .setTitle(R.string.atencao)
                .setMessage(R.string.msg_erro_carregar_unidades)
                .setNeutralButton(R.string.ok) { dialog, which -> finish() }
                .show()
            return
        }
        binding.btnSalvarEnviar.setOnClickListener(this)
        binding.btnSalvar.setOnClickListener(this)
        binding.btnCancelar.setOnClickListener(this)
        binding.ibData.setOnClickListener(this)
        binding.tvProduto.setOnClickListener(this)
        binding.tvProduto.text = produto.toString()

        // Buyers below level 3 never see the classification, but the spinner still holds an
        // adapter, so salvar saves its first entry for them.
        if (comprador.nivel < 3 ){
            binding.spClassificacao.visibility = View.GONE
            binding.tvClassificacao.visibility = View.GONE

        }else{
            binding.spClassificacao.visibility = View.VISIBLE
            binding.tvClassificacao.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // A click from any view not listed here does nothing.
        when(v!!.id){
            R.id.ibData->obterData()
            R.id.tvProduto->selecionarProduto()
            R.id.btnSalvarEnviar->salvar(true)
            R.id.btnSalvar->salvar(false)
            R.id.btnCancelar->finish()

        }
    }
    /**
     * Registered in init, during construction, because result launchers must be registered before
     * the activity starts. Launched only by selecionarProduto.
     */
    lateinit var selecionarProduto: ActivityResultLauncher<Intent>

    private fun selecionarProduto() {
        val i = Intent(this, ProdutoActivity::class.java)
        // The "selecionar" flag asks ProdutoActivity to return a product in the "produto" extra
        // instead of just browsing.
        i.putExtra("selecionar", true);

        selecionarProduto.launch(i)

    }
    init {
        // binding is only touched when a result arrives, which is after onCreate has set it. A
        // cancelled pick keeps the current product and spinner.
        selecionarProduto  = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                produto = result.data!!.getParcelableExtra("produto")!!
                binding.tvProduto.text = produto.toString()
                val adapterC = ArrayAdapter(this, android.R.layout.simple_spinner_item, produto.getArrayClassificacoes())
                adapterC .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.spClassificacao.adapter = adapterC
                binding.spClassificacao.setSelection(0)
            }
        }
    }
    /**
     * Accepts only dd/MM/yyyy dates inside a window that starts diasMinimos days from now and
     * lasts six more days. Buyers who can send get one day ahead, so from tomorrow to seven days
     * out. Others get two, so two to eight days out. Any parse or calendar error yields false.
     */
    private fun validaData(data:String):Boolean{
        try {
            if (!data.matches("\\d{2}/\\d{2}/\\d{4}".toRegex()))
                return false
            val partes = data.split("/".toRegex())
            val ano = partes[2].toInt()
            val mes = partes[1].toInt()
            val dia = partes[0].toInt()
            val cal = Calendar.getInstance()
            val dataInput = StringUtil.dateStrToInt(data)
            // Today as a yyyyMMdd integer. Example: month index 2 and day 5 give year*10000 + 305.
            val dataAtual = cal[Calendar.YEAR] * 10000 + (cal[Calendar.MONTH] + 1) * 100 + cal[Calendar.DAY_OF_MONTH]
            var diasMinimos: Int = 1
            if (!comprador.podeEnviarPedido())
                diasMinimos++
            cal.add(Calendar.DATE, diasMinimos)
            val dataInicial = cal.time
            cal.add(Calendar.DATE, 6)
            val dataFinal = cal.time

            // Cheap rejections before touching the calendar: past dates, month above 12, or day
            // above 31.
            if (dataAtual > dataInput || mes > 12 || dia > 31) {
                return false
            }
            // cal still holds dataFinal's time of day, so the typed date is compared at that same
            // clock time and only the day decides the result.
            cal[Calendar.YEAR] = ano
            cal[Calendar.MONTH] = mes - 1
            val diamax = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            if (dia > diamax) {
                return false
            }
            cal[Calendar.DAY_OF_MONTH] = dia
            return when {
                cal.time.before(dataInicial) -> false
                cal.time.after(dataFinal) -> false
                else -> true
            }

        } catch (e:Exception){
            return false
        }
    }

    /**
     * Opens a picker that validates the chosen day with validaData and writes it into the field as
     * dd/MM/yyyy, or shows an error dialog.
     */
    private fun obterData() {
        val data = binding.edtDataSaida.text.toString()
        val c = Calendar.getInstance()
        val ano: Int
        val mes: Int
        val dia: Int
        // Text not in the dd/MM/yyyy shape opens the picker on today. Otherwise it opens on the
        // typed date, with the month shifted to the picker's 0-based form.
        if (!data.matches("\\d{2}/\\d{2}/\\d{4}".toRegex())) {
            ano = c.get(Calendar.YEAR)
            mes = c.get(Calendar.MONTH)
            dia = c.get(Calendar.DAY_OF_MONTH)
        } else {
            val partes = data.split("/".toRegex())
            ano = partes[2].toInt()
            mes = partes[1].toInt() - 1
            dia = partes[0].toInt()
        }
        val dpd = DatePickerDialog(
            this,
            { view, ano1, mes1, dia1 ->
                val dataInt = ano1 * 10000 + (mes1 + 1) * 100 + dia1
                val data1 = StringUtil.dateIntToStr(dataInt)
                if (validaData(data1))
                    binding.edtDataSaida.setText(data1)
                else
                    AlertDialog.Builder(this)
                        .setTitle(R.string.atencao)
                        .setMessage(R.string.msg_data_invalida)
                        .setNeutralButton(R.string.ok, null)
                        .show()
            },
            ano,
            mes,
            dia
        )
        // c is shifted in place, so minDate is one day after now and maxDate is seven days after
        // now. This is the same range validaData accepts for a buyer who can send.
        c.add(Calendar.DATE, 1)
        dpd.datePicker.minDate = c.time.time

        c.add(Calendar.DATE, 6)
        dpd.datePicker.maxDate = c.time.time

        dpd.show()
    }


    /**
     * Saves the order and its single item. With enviar true, it also starts EnviarPedidos before
     * closing.
     */
    private fun salvar(enviar:Boolean) {
        try {
            var qtde: Double
            var dataNegociacao: String
            // Buttons are disabled while saving. The finally block re-enables them on every exit
            // path, including the early returns.
            binding.btnSalvarEnviar.setEnabled(false)
            binding.btnCancelar.setEnabled(false)
            binding.btnSalvar.setEnabled(false)
            // An empty or non-numeric quantity only marks the field and saves nothing.
            qtde = binding.edtQtde.text.toString().toDoubleOrNull() ?: return binding.edtQtde.setError("Informe a quantidade")
            dataNegociacao = binding.edtDataSaida.text.toString()
            // The date is checked before the quantity, so with both wrong only the date dialog
            // shows.
            if (!validaData(dataNegociacao)) {
                AlertDialog.Builder(this)
                    .setTitle(R.string.atencao)
                    .setMessage("Informe uma data de negociação válida")
                    .setNeutralButton(R.string.ok, null)
                    .show()
                return
            }
            var ok = false
            // Zero or negative quantities show a dialog and leave ok false, so nothing is written.
            if (qtde <= 0) {
                AlertDialog.Builder(this)
                    .setTitle(R.string.atencao)
                    .setMessage(R.string.msg_qtd_invalida)
                    .setNeutralButton(R.string.ok, null)
                    .show()
            } else ok = true

            try {
                if (ok) {

                    var pdao = PedidoDao(this)
                    val cal = Calendar.getInstance()
                    val horaAtual: String =
                        String.format("%tF %tR", cal.time, cal.time)
                    pedido.dataNegociacao = dataNegociacao
                    if (novo) {
                        // A new order is inserted, which makes any later save of the same object
                        // an insert again. A loaded order is updated instead.
                        pdao.insert(pedido)

                        val pref = getSharedPreferences("mobile.br.nlcompras_preferences", Context.MODE_PRIVATE)
                        val editor = pref.edit()
                        editor.apply()
                    } else pdao.update(pedido)
                    // The order's one item: the product, the quantity and the chosen classification
                    val item = PedidoItem()
                    item.pedido = pedido
                    item.produto = produto
                    item.quantidade = qtde
                    item.classificacao = binding.spClassificacao.selectedItem as Classificacao?
                    PedidoItemDao(this).insereItens(pedido.id, listOf(item))
                    val i = Intent()
                    i.putExtra("pedido", pedido)
                    // The result is set before any sending, so the caller receives the saved order
                    // even when sending is refused.
                    setResult(Activity.RESULT_OK, i)
                    if (enviar) {
                        // This is checked again at send time because the buyer's permission may
                        // have changed since onCreate. The order stays saved, and the screen
                        // closes only when the dialog is dismissed.
                        if (!comprador.podeEnviarPedido()) {
                            AlertDialog.Builder(this)
                                .setTitle(R.string.atencao)
                                .setMessage("Já ultrapassou o horario limite para envio de pedidos")
                                .setNeutralButton(R.string.ok) { dialog, which -> finish() }
                                .show()
                            return
                        }
                        // Sending starts from this activity's context just before finish, so
                        // EnviarPedidos runs while the screen closes.
                        EnviarPedidos(this).execute()
                    }
                    finish()
                }
            }  catch (e:Exception){
                // Any failure while writing keeps the screen open with an error dialog. The data
                // entered stays in place for a retry.
                Log.e("Simples", "salvar pedido", e)
                AlertDialog.Builder(this)
                    .setTitle(R.string.atencao)
                    .setMessage(R.string.msg_erro_salvar_pedido)
                    .setNeutralButton(R.string.ok, null)
                    .show()
            }
        } finally {
            binding.btnSalvarEnviar.setEnabled(true)
            binding.btnCancelar.setEnabled(true)
            binding.btnSalvar.setEnabled(true)
        }
    }

}
