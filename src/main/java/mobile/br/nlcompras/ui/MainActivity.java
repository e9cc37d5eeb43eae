/*
 * Main menu activity that holds the user back until permissions, an app-version check and a
 * same-day data sync are done, and then opens the order screens. onCreate wires the buttons and,
 * once runtime permissions are granted, runs verificarVersaoAplicativo, whose callbacks end in
 * iniciarDados. iniciarDados uses the stored configuration and the prefHoraFimExp cut-off to
 * decide whether data is current, then either loads the first buyer or calls Atualizar. The
 * atualizado flag and the static comprador are shared by these steps and by onClick, which blocks
 * every button except configuration until data is current. onResume sends pending orders each time
 * the activity comes forward.
 */
package mobile.br.nlcompras.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.dao.CompradorDao;
import mobile.br.nlcompras.dao.ConfiguracaoDao;
import mobile.br.nlcompras.interfaces.Resultado;
import mobile.br.nlcompras.model.Comprador;
import mobile.br.nlcompras.model.Configuracao;
import mobile.br.nlcompras.sincronizacao.EnviarPedidos;
import mobile.br.nlcompras.sincronizacao.SincActivity;
import mobile.br.nlcompras.sincronizacao.Sincronizacao;
import mobile.br.nlcompras.sincronizacao.BuscarDadosServidor;
import mobile.br.nlcompras.sincronizacao.ValidarVersaoAplicativo;
import mobile.br.nlcompras.util.InternetUtil;

public class MainActivity extends SincActivity implements View.OnClickListener  {
	
	/**
	 * Action of intents that onNewIntent treats as package-installer status reports; intents with
	 * any other action are ignored there, even when they carry extras.
	 */
	public static String PACKAGE_INSTALLED_ACTION =  "com.example.android.apis.content.SESSION_API_PACKAGE_INSTALLED";
	private Button btnAvaliarPedidos;
	private Button btnPedidoAvulso;
	private ImageButton btnAtualizar;
	private Button btnPrevia;
	private Button btnHistorico;
	
	private ImageButton btnConfiguracao;
	/**
	 * True only when the stored last update counts as current in iniciarDados, or after a
	 * successful Atualizar; onClick reads it to block navigation.
	 */
	private boolean atualizado;
    private final int MY_PERMISSIONS = 1;
	private Configuracao config;
	
	/**
	 * Public and static, so the buyer stays reachable outside this instance; it is always assigned
	 * the first row returned by CompradorDao.getAll.
	 */
	public static Comprador comprador;

	
	/**
	 * Toggles the four buttons that start work or open settings; btnPrevia and btnHistorico are
	 * left as they are.
	 */
	@Override
	public void setComponentsEnabled(boolean ativo) {
		btnAvaliarPedidos.setEnabled(ativo);
		btnPedidoAvulso.setEnabled(ativo);
		btnConfiguracao.setEnabled(ativo);
		btnAtualizar.setEnabled(ativo);
	}
	
	/**
	 * Handles installer results delivered to this running activity. An intent without extras, or
	 * with another action, is ignored. The status extra selects a toast, or, for
	 * STATUS_PENDING_USER_ACTION, launches the confirmation intent the installer put in
	 * EXTRA_INTENT.
	 */
	@Override
	public void onNewIntent(Intent intent)
	{ 
	    super.onNewIntent(intent);
	    Bundle extras = intent.getExtras();
	    if (extras == null) return;

	    if (PACKAGE_INSTALLED_ACTION.equals(intent.getAction())) {
	        int status = extras.getInt(PackageInstaller.EXTRA_STATUS);
	        String message = extras.getString(PackageInstaller.EXTRA_STATUS_MESSAGE);

	        switch (status) {
	             case PackageInstaller.STATUS_SUCCESS:
	                 	Toast.makeText(this, "Install succeeded!", Toast.LENGTH_SHORT).show();
	               break;
	            case PackageInstaller.STATUS_FAILURE:
	            case PackageInstaller.STATUS_FAILURE_ABORTED:
	            case PackageInstaller.STATUS_FAILURE_BLOCKED:
	            case PackageInstaller.STATUS_FAILURE_CONFLICT:
	            case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
	            case PackageInstaller.STATUS_FAILURE_INVALID:
	            case PackageInstaller.STATUS_FAILURE_STORAGE:
	                  	Toast.makeText(this, "Install failed! " + status + ", " + message, Toast.LENGTH_SHORT).show();
	               break;
	            case PackageInstaller.STATUS_PENDING_USER_ACTION:
	                Intent userInteractionIntent = (Intent) extras.get(Intent.EXTRA_INTENT);
	                startActivity(userInteractionIntent);
	               break;
	            default:
	                 Toast.makeText(this, "Unrecognized status received from installer: " + status , Toast.LENGTH_SHORT).show();
	                break;
	         }
	      }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentView(R.layout.activity_main);
		atualizado = false;
		
		btnAvaliarPedidos = findViewById(R.id.btnAvaliarPedidos);
		btnPedidoAvulso = findViewById(R.id.btnPedidoAvulso);
		btnConfiguracao = findViewById(R.id.btnConfiguracao);
		btnAtualizar = findViewById(R.id.btnAtualizar);
		btnPrevia = findViewById(R.id.btnPrevia);
		btnHistorico = findViewById(R.id.btnHistorico);
		
		btnAvaliarPedidos.setOnClickListener(this);
		btnPedidoAvulso.setOnClickListener(this);
		btnConfiguracao.setOnClickListener(this);
		btnAtualizar.setOnClickListener(this);
		btnPrevia.setOnClickListener(this);
		btnHistorico.setOnClickListener(this);
		
		// Runtime permission checks run only above API 22 (LOLLIPOP_MR1); on older releases
		// permissions come with installation and the version check starts at once. All five must
		// already be granted to go on directly; otherwise a rationale dialog or the system request
		// runs, and onRequestPermissionsResult resumes the flow.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) 
		{
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                this.verificarVersaoAplicativo();
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.INTERNET) ||
                		ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_NETWORK_STATE) ||
                		ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE) ||
                		ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                		ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) 
                {
                    
                    // The request is deferred to the dialog's button, so the system prompt only
                    // appears after the explanation is acknowledged.
                    new AlertDialog.Builder(this).setTitle(R.string.atencao).setMessage(R.string.msg_permissoes).setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                                            MY_PERMISSIONS);
                                }
                            }
                    ).show();
                } 
                else 
                {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS);
                }
            }
        } 
		else 
		{
            verificarVersaoAplicativo();
        }
	}
	
	
	/**
	 * Looks up this device's server first, whatever its result, then checks for a newer version.
	 * When the app is current (or the check fails) it goes on to iniciarDados; when a newer package
	 * was downloaded, the task's dialog and install take over.
	 */
	private void verificarVersaoAplicativo() {
		new BuscarDadosServidor(this, new Resultado<Boolean>() {
			@Override
			public void onTaskResult(Boolean encontrado) {
				new ValidarVersaoAplicativo(MainActivity.this, new Resultado<Boolean>() {
					@Override
					public void onTaskResult(Boolean erro) {
						iniciarDados();
					}
				}).execute();
			}
		}).execute(new InternetUtil(this).getImei());
	}
	
	/**
	 * Reads configuration row 1; if it is absent, an unsaved Configuracao(1L) with no update time
	 * is used, so a sync is required. When the data is missing or stale, it either shows an error
	 * and finishes (when verificaConexao returns 2) or calls Atualizar. When the data is current,
	 * it loads the first buyer and configures the buttons, finishing if there is none. A
	 * SQLException shows a dialog that closes the activity.
	 */
	public void iniciarDados(){
		try {
			ConfiguracaoDao confDao = new ConfiguracaoDao(this);
			config = (Configuracao) confDao.getByCod(1L);
			
			if (config == null) {
				config = new Configuracao(1L);
			}
			
			atualizado = (config.getUltimaAtualizacao() != null);
			
			if (atualizado) {
				Calendar cal = Calendar.getInstance();
				Calendar calAtualizacao = Calendar.getInstance();
				calAtualizacao.setTime(config.getUltimaAtualizacao());
				
				SharedPreferences parametros = getSharedPreferences("mobile.br.nlcompras_preferences", Context.MODE_PRIVATE);
				String horario = parametros.getString("prefHoraFimExp", "23:59");
				// Parsed by position as HH:mm, the form written by
				// Preferencias.HorarioDialog.onTimeSet; the default 23:59 gives h = 23 and m = 59.
				int h = Integer.parseInt(horario.substring(0, 2));
				int m = Integer.parseInt(horario.substring(3));
				
				// Only data updated today counts; once today's cut-off time has passed, the update must have happened after it
				atualizado = (calAtualizacao.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && calAtualizacao.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR));
				// Example with cut-off 18:30: at 19:05 today the hour is past 18, so an update at
				// 17:00 is rejected, while one at 18:45 (hour 18, minute 45 > 30) is kept. At
				// exactly 18:30 the cut-off has not yet passed, because the minute must be
				// strictly greater.
				if (atualizado && (cal.get(Calendar.HOUR_OF_DAY) > h || (cal.get(Calendar.MINUTE) > m && cal.get(Calendar.HOUR_OF_DAY) == h))) {
					atualizado = (calAtualizacao.get(Calendar.HOUR_OF_DAY) > h || (calAtualizacao.get(Calendar.MINUTE) > m && calAtualizacao.get(Calendar.HOUR_OF_DAY) == h));
				}
			}
			
			if (!atualizado){
				InternetUtil iu = new InternetUtil(this);
				// A return of 2 from verificaConexao leads to an error dialog whose button closes
				// the activity; any other value starts the sync at once.
				if(iu.verificaConexao()==2){
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(R.string.atencao);
					builder.setMessage(R.string.msg_erro_internet_inicial);
					builder.setNeutralButton(R.string.ok,
							new DialogInterface.OnClickListener() {
	   			               @Override
	   			               public void onClick(DialogInterface dialog, int which) {
	   			            	   MainActivity.this.finish();
	   			               }
	   			               
	   			           });
					builder.show();
					
				}else{
					Atualizar();
				}
			}else{
				
				CompradorDao cdao = new CompradorDao(MainActivity.this);
				ArrayList<Comprador> lc = cdao.getAll();
				
				// Only the first buyer is used; an empty table shows an error and the activity
				// closes when the dialog is acknowledged.
				if (lc.size() > 0 ){
					comprador = lc.get(0);
					configurarBotoes(comprador.getNivel());
				}
				else{
					Log.e("Simples", "Carregar Comprador");
					
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(R.string.atencao);
					builder.setMessage(R.string.msg_erro_comprador);
					builder.setNeutralButton(R.string.ok,
							new DialogInterface.OnClickListener() {
	   			               @Override
	   			               public void onClick(DialogInterface dialog, int which) {
	   			            	   MainActivity.this.finish();
	   			               }
	   			               
	   			           });
					builder.show();
				}

			}
			
		}catch(SQLException e){
			Log.e("Simples", "Carregar Configuracao", e);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.atencao);
			builder.setMessage(R.string.msg_erro_config);
			builder.setNeutralButton(R.string.ok,
					new DialogInterface.OnClickListener() {
	               @Override
	               public void onClick(DialogInterface dialog, int which) {
	            	   MainActivity.this.finish();
	               }
	               
	           });
			
			builder.show();
		}
	}

	/**
	 * Only the first grant result is examined. If it is granted, the flow continues with the
	 * version check; an empty array or a denial there shows a dialog that finishes the activity.
	 */
	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.verificarVersaoAplicativo();
        } else {
        	
        	new AlertDialog.Builder(this).setTitle(R.string.atencao).setMessage(R.string.msg_sem_permissoes).setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
            		MainActivity.this.finish();
               }
           }).show();
        }
    }

	/**
	 * Runs EnviarPedidos on every resume, including the first one right after onCreate.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		new EnviarPedidos(this).execute();
		
	}

	/**
	 * Runs the sync task with argument true. Only a true result changes state: the configuration
	 * gets the current time as its last update and is rewritten by deleteAll then insert, keeping
	 * a single row; then the first buyer is loaded and atualizado is set. A false result leaves
	 * everything unchanged, and a SQLException is only logged, so atualizado stays as it was.
	 */
	public void Atualizar() {
		new Sincronizacao(this, new Resultado<Boolean>(){
			@Override
			public void onTaskResult(Boolean result) {
				if (result) {
					try{
						config.setUltimaAtualizacao(new Date());
						ConfiguracaoDao dao = new ConfiguracaoDao(MainActivity.this);
						dao.deleteAll();
						dao.insert(config);
						
						CompradorDao cdao = new CompradorDao(MainActivity.this);
						ArrayList<Comprador> lc = cdao.getAll();
						
						if (lc.size() > 0 ){
							comprador = lc.get(0);
							configurarBotoes(comprador.getNivel());
							atualizado = true;
						}
						else{
							Log.e("Simples", "Carregar Comprador");
							AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
							builder.setTitle(R.string.atencao);
							builder.setMessage(R.string.msg_erro_comprador);
							builder.setNeutralButton(R.string.ok,
									new DialogInterface.OnClickListener() {
			   			               @Override
			   			               public void onClick(DialogInterface dialog, int which) {
			   			            	   MainActivity.this.finish();
			   			               }
			   			               
			   			           });
							builder.show();
						}

					}catch(SQLException e){
						Log.e("Simples", "salvar configuracao", e);
					}
				}
			}
		}
		).execute(true);
	}

	@Override
	public void onClick(View v) {
		
		// Until data is current, every button except configuration asks to sync instead of acting;
		// accepting calls Atualizar directly, without the connection check that btnAtualizar
		// makes.
		if(!atualizado && v.getId() != R.id.btnConfiguracao){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.atencao);
			builder.setMessage(R.string.msg_nao_atualizado);
			builder.setPositiveButton(R.string.sim,
					new DialogInterface.OnClickListener() {
	               @Override
	               public void onClick(DialogInterface dialog, int which) {
	            	   Atualizar();
	               }
	               
	           });
			builder.setNegativeButton(R.string.nao, null);
			builder.show();
		}else{
		 
		switch (v.getId()) {
		// Level 2 opens ClientePedidoActivity and level 3 opens ProdutoPedidoActivity; any other
		// level does nothing.
		case R.id.btnAvaliarPedidos:
			
			if (comprador.getNivel() == 2){
				Intent ic = new Intent(this, ClientePedidoActivity.class);
				startActivity(ic);
			}else if (comprador.getNivel() == 3){
				Intent ic = new Intent(this, ProdutoPedidoActivity.class);
				startActivity(ic);
			}
			break;
		case R.id.btnHistorico:
			
			Intent hist = new Intent(this, HistoricoActivity.class);
			startActivity(hist);
			break;
		case R.id.btnPedidoAvulso:
			
			Intent pa = new Intent(this, ClienteActivity.class);
			startActivity(pa);
			break;
		case R.id.btnAtualizar:
			InternetUtil iu = new InternetUtil(this);
			if(iu.verificaConexao()==2){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.atencao);
				builder.setMessage(R.string.msg_erro_internet);
				builder.setNeutralButton(R.string.ok, null);
				builder.show();
			}else{
				Atualizar();
			}
			
		break;
		case R.id.btnPrevia:
			
			// Same screen as level-3 evaluation, marked with the previa extra.
			Intent ic = new Intent(this, ProdutoPedidoActivity.class);
			ic.putExtra("previa", true);
			startActivity(ic);
			break;
		case R.id.btnConfiguracao:
			Intent pre = new Intent(this, Preferencias.class);
			startActivity(pre);
			break;
		default:
			break;
		}

		}
	 	}
	
	/**
	 * Level 1 hides order evaluation and levels below 3 hide the preview; for example, level 2
	 * sees evaluation but not the preview, and level 3 sees both.
	 */
	private void configurarBotoes(int nivel){
		if (nivel == 1){
			btnAvaliarPedidos.setVisibility(View.GONE);
		}else{
			btnAvaliarPedidos.setVisibility(View.VISIBLE);
		}
		
		if (nivel < 3){
			btnPrevia.setVisibility(View.GONE);
		}else{
			btnPrevia.setVisibility(View.VISIBLE);
		}
	}
}
