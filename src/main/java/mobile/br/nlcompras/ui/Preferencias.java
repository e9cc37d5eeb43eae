/*
 * Settings screen built from the preferencias resource, with click handlers that show read-only
 * values, edit the prefHoraFimExp time and wipe the local database. Device ID, app version and
 * server address are all shown through showDialog. The time preference opens HorarioDialog, whose
 * time picker writes prefHoraFimExp through the horaFimExp preference's editor;
 * MainActivity.iniciarDados reads that key with the same 23:59 default. Clearing data asks for
 * confirmation and then empties each table through its DAO.
 */
package mobile.br.nlcompras.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.sql.SQLException;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.dao.ClienteDao;
import mobile.br.nlcompras.dao.CompradorDao;
import mobile.br.nlcompras.dao.CompradoresDao;
import mobile.br.nlcompras.dao.ConfiguracaoDao;
import mobile.br.nlcompras.dao.EmpresaDao;
import mobile.br.nlcompras.dao.PedidoDao;
import mobile.br.nlcompras.dao.ProdutoDao;
import mobile.br.nlcompras.dao.ProdutoEstoqueDao;
import mobile.br.nlcompras.util.InternetUtil;

public class Preferencias extends PreferenceActivity {
    
	/**
	 * Kept as a field so HorarioDialog can write the chosen time through this preference's editor.
	 */
	Preference horaFimExp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.layout.preferencias);
        
        Preference deviceIdPref = getPreferenceScreen().findPreference("prefDeviceId");
        deviceIdPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				
				String msg = new InternetUtil(Preferencias.this).getImei();
				showDialog("ID do dispositivo", msg);
				
				return true;
			}
		});
        
        Preference AppVersion = getPreferenceScreen().findPreference("prefAppVersion");
        AppVersion.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				
				// If the package lookup fails, the dialog shows this prefix with no version after
				// it.
				String msg = "Versão: ";
				PackageInfo pInfo;
			      try {
			        pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			        msg += pInfo.versionName;
			       } catch (PackageManager.NameNotFoundException e) {
			        e.printStackTrace();
			      }
				
				showDialog("Versão App", msg);
				
				return true;
			}
		});

        
        
        horaFimExp = getPreferenceScreen().findPreference("prefHoraFimExp");
        horaFimExp.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				String msg = horaFimExp.getSharedPreferences().getString("prefHoraFimExp", "23:59");
				
				new Preferencias.HorarioDialog(Preferencias.this, msg).show();
				return true;
			}
		});
        
        
        Preference serverAdressPref = getPreferenceScreen().findPreference("prefServerAdress");
        serverAdressPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// An empty base URL is replaced by a fixed default address, only for display.
				// Returning false leaves the click unconsumed, unlike the other handlers.
				String msg = InternetUtil.urlBase;
				if(msg.equals("")) msg = "http://servidor.example/srvrest/api/imei";
				showDialog("Endereço do Servidor", msg);
				
				return false;
			}
		});
        
        Preference prefLimparDados = getPreferenceScreen().findPreference("prefLimparDados");
     
        prefLimparDados.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        	@Override
    		public boolean onPreferenceClick(Preference preference) {
        		AlertDialog.Builder builder = new AlertDialog.Builder(Preferencias.this);
				builder.setTitle(R.string.atencao);
				builder.setMessage(R.string.msg_confirma_limpar_dados);
				builder.setPositiveButton(R.string.sim,
						new DialogInterface.OnClickListener() {
		               @Override
		               public void onClick(DialogInterface dialog, int which) {
		            	   // Tables are cleared one DAO at a time. The first SQLException stops
		            	   // the sequence, leaving the tables before it already empty, and shows a
		            	   // failure toast.
		            	   try {
		            		    ConfiguracaoDao conf = new ConfiguracaoDao(Preferencias.this);
								conf.deleteAll();
		            		    
		            		    CompradoresDao ccDao = new CompradoresDao(Preferencias.this);
								ccDao.deleteAll();
								
								CompradorDao cDao = new CompradorDao(Preferencias.this);
								cDao.deleteAll();
																
								EmpresaDao cEmp = new EmpresaDao(Preferencias.this);
								cEmp.deleteAll();
								
								ClienteDao cForn = new ClienteDao(Preferencias.this);
								cForn.deleteAll();
								
								ProdutoDao cProd = new ProdutoDao(Preferencias.this);
								cProd.deleteAll();
								
								ProdutoEstoqueDao cProdE = new ProdutoEstoqueDao(Preferencias.this);
								cProdE.deleteAll();
								
								PedidoDao pdao = new PedidoDao(Preferencias.this);
								pdao.deleteAll();
								
								Toast.makeText(Preferencias.this, "Banco apagado com sucesso", Toast.LENGTH_SHORT).show();
							
								} catch (SQLException e) {
									Log.e("Simples", "Limpar Dados", e);
									Toast.makeText(Preferencias.this, "Falha ao apagar banco", Toast.LENGTH_SHORT).show();
								}
		               }
		           });
				
				builder.setNegativeButton(R.string.nao, null);
				builder.show();
				return true;
        	}
        });
    }
    
    /**
     * Builds a dialog with one neutral button; its listener dismisses the final reference captured
     * from this method.
     */
    void showDialog(String titulo, String msg) {
    	
    	final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
    	
    	alertDialog.setTitle(titulo);
    	alertDialog.setMessage(msg);
    	alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
    	    new DialogInterface.OnClickListener() {
    	        public void onClick(DialogInterface dialog, int which) {
    	            alertDialog.dismiss();
    	   }
    	});
    	alertDialog.show();  
    }
     

    /**
     * Inner (non-static) class, so onTimeSet can reach the activity's horaFimExp. The constructor
     * fills tvHora with the given value, which must be in HH:mm form for btAlterar to parse it.
     */
    class HorarioDialog extends Dialog implements android.view.View.OnClickListener, TimePickerDialog.OnTimeSetListener{
    	TextView tvHora;
    	Button btCancelar;
    	Button btConfirmar;
    	Button btAlterar;
    	public HorarioDialog(Context context, String hora) {
    		super(context);
    		requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_dialog_horario);
            
            tvHora = findViewById(R.id.tvHora);
            btCancelar = findViewById(R.id.btCancelar);
            btConfirmar = findViewById(R.id.btConfirmar);
            btAlterar = findViewById(R.id.btAlterar);
            btConfirmar.setOnClickListener(this);
            btCancelar.setOnClickListener(this);
            btAlterar.setOnClickListener(this);
            tvHora.setText(hora);
    	}
    	
		@Override
		public void onClick(View v) {
			
			// Saving happens in onTimeSet, so Confirm and Cancel both only close the dialog; a
			// time already picked stays stored either way.
			switch (v.getId()) {
			case R.id.btAlterar:
				String hora = tvHora.getText().toString();
				int h = Integer.parseInt(hora.substring(0, 2));
				int m = Integer.parseInt(hora.substring(3));
				// The picker opens at the hour and minute currently shown, in 24-hour mode when
				// the device uses that format.
				TimePickerDialog timePicker = new TimePickerDialog(this.getContext(),
						TimePickerDialog.THEME_TRADITIONAL, this, 
						h, m, DateFormat.is24HourFormat(this.getContext()));
				
				timePicker.show();
				break;
			case R.id.btConfirmar:
				
				this.dismiss();
				break;
			case R.id.btCancelar:
				
				this.dismiss();
				
			default:
				break;
			}
			
		}

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			// Stored as HH:mm, which is how the value is parsed back
			String horario = ((hourOfDay < 10)? "0" : "") + hourOfDay + ":" + ((minute >= 10)? "" : "0") + minute;
			tvHora.setText(horario);
			// apply stores the value right away, writing it to disk in the background, before the
			// dialog is closed.
			horaFimExp.getEditor().putString("prefHoraFimExp", horario).apply();
		}
    }
}
