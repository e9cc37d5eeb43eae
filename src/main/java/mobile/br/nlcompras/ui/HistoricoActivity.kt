/*
 * Shows a buyer's order history for a chosen period. onResume loads the first stored buyer and
 * sets a default period. The search button opens DialogFiltroHistorico with the current filters,
 * and the dialog calls back into buscarDados. buscarDados stores those filters and runs
 * ObterHistoricoPedidos, whose result carregarHistorico shows in the list. The lateinit fields are
 * first set in onResume, so the button must not run before onResume has succeeded.
 */
package mobile.br.nlcompras.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Calendar
import java.util.Date
import mobile.br.nlcompras.adapter.HistoricoAdapter
import mobile.br.nlcompras.dao.CompradorDao
import mobile.br.nlcompras.databinding.ActivityHistoricoBinding
import mobile.br.nlcompras.dialog.DialogFiltroHistorico
import mobile.br.nlcompras.interfaces.Resultado
import mobile.br.nlcompras.model.Comprador
import mobile.br.nlcompras.model.HistoricoPedido
import mobile.br.nlcompras.sincronizacao.ObterHistoricoPedidos
import mobile.br.nlcompras.sincronizacao.SincActivity
import mobile.br.nlcompras.util.StringUtil

class HistoricoActivity : SincActivity() {

    private lateinit var _dataInicio: Date
    private lateinit var _dataFim: Date

    /**
     * Starts at 0 and is kept across resumes, while onResume resets both dates every time.
     */
    private var _tipo: Int = 0

    private lateinit var comprador: Comprador
    private lateinit var binding: ActivityHistoricoBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHistoricoBinding.inflate(layoutInflater)
        addContentView(binding.root)

        configurarListener()
    }

    override fun setComponentsEnabled(enabled: Boolean) {
        binding.btPesquisar.isEnabled = enabled
        binding.rvLista.isEnabled = enabled
    }

    private fun configurarListener() {
        binding.btPesquisar.setOnClickListener {
            DialogFiltroHistorico(
                this,
                (comprador.nivel > 1),
                _tipo, _dataInicio, _dataFim,
                this::buscarDados
            ).show()
        }
    }

    /**
     * Stores the chosen filters so the next dialog opens with them, then starts the query.
     */
    internal fun buscarDados(tipo: Int, dataInicio: Date, dataFim: Date) {
        _tipo = tipo
        _dataInicio = dataInicio
        _dataFim = dataFim

        ObterHistoricoPedidos(this, object : Resultado<List<HistoricoPedido>> {
            override fun onTaskResult(result: List<HistoricoPedido>?) {
                carregarHistorico(result)
            }
        }).execute(
            tipo.toString(),
            StringUtil.DateToStrApi(dataInicio),
            "${StringUtil.DateToStrApi(dataFim)} 23:59"
        )
    }

    /**
     * A null result means the query failed and an empty one means no orders; both show an alert
     * and load an empty list, which clears earlier rows.
     */
    private fun carregarHistorico(dados: List<HistoricoPedido>?) {
        val lista: List<HistoricoPedido> = if (dados == null) {
            AlertDialog.Builder(this)
                .setTitle("Atenção")
                .setMessage("Falha ao obter dados")
                .setNeutralButton("OK", null)
                .show()
            emptyList()
        } else if (dados.isEmpty()) {
            AlertDialog.Builder(this)
                .setTitle("Atenção")
                .setMessage("Não há dados no período informado")
                .setNeutralButton("OK", null)
                .show()
            emptyList()
        } else {
            dados
        }

        binding.rvLista.apply {
            layoutManager = LinearLayoutManager(this@HistoricoActivity)
            adapter = HistoricoAdapter(lista)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            val dao = CompradorDao(this)
            // first() throws when no buyer is stored; the catch below then shows an alert whose OK
            // button closes the screen.
            comprador = dao.all.first()

            // Período padrão: de ontem 00:00:01 até hoje 23:59:59
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            _dataFim = calendar.time
            // If now is the 10th at 14:00, the end becomes the 10th at 23:59:59 and the start
            // becomes the 9th at 00:00:01.
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 1)
            _dataInicio = calendar.time
        } catch (ex: Exception) {
            Log.d("Historico", "ObterDados: ${ex.message}", ex)
            AlertDialog.Builder(this)
                .setTitle("Atenção")
                .setMessage("Falha ao obter dados!")
                .setNeutralButton("OK") { _, _ -> finish() }
                .show()
        }
    }

}
