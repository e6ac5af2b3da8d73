/*
 * Holds one test result as text fields plus an optional date, and renders it as a readable block
 * of text. Getters and setters expose each field directly, and toString assembles the output,
 * leaving out the date line, the normal value and the observations when they are unset.
 */
package Application.Modelos;

import java.util.Date;

public class ResultadoTest {
	
	//Atributos:
	
	String idInterno;
	
	//Tipo de test realizado:
	String tipoTest;
	
	//Fecha del test
	Date fecha;
	/**
	 * Stored and exposed, but toString does not use it.
	 */
	String tipoFecha;
	
	//Valores obtenidos:
	String valorObtenido;
	String unidadesObtenido;
	String valorNormal;
	String unidadesNormal;
	
	String observaciones;

	/**
	 * Every String starts as "" and fecha as null, so toString can call isEmpty and check the date
	 * without guarding against null.
	 */
	public ResultadoTest() {
		this.idInterno = "";
		this.tipoTest = "";
		this.fecha = null;
		this.tipoFecha = "";
		this.valorObtenido = "";
		this.unidadesObtenido = "";
		this.valorNormal = "";
		this.unidadesNormal = "";
		this.observaciones = "";
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public String getTipoFecha() {
		return tipoFecha;
	}

	public void setTipoFecha(String tipoFecha) {
		this.tipoFecha = tipoFecha;
	}

	public String getTipoTest() {
		return tipoTest;
	}

	public void setTipoTest(String tipoTest) {
		this.tipoTest = tipoTest;
	}

	public String getIdInterno() {
		return idInterno;
	}

	public void setIdInterno(String idInterno) {
		this.idInterno = idInterno;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getUnidadesNormal() {
		return unidadesNormal;
	}

	public void setUnidadesNormal(String unidadesNormal) {
		this.unidadesNormal = unidadesNormal;
	}

	public String getUnidadesObtenido() {
		return unidadesObtenido;
	}

	public void setUnidadesObtenido(String unidadesObtenido) {
		this.unidadesObtenido = unidadesObtenido;
	}

	public String getValorNormal() {
		return valorNormal;
	}

	public void setValorNormal(String valorNormal) {
		this.valorNormal = valorNormal;
	}

	public String getValorObtenido() {
		return valorObtenido;
	}

	public void setValorObtenido(String valorObtenido) {
		this.valorObtenido = valorObtenido;
	}

	@Override
	public String toString() 
	{
		String datos="";
		if (fecha!=null) {
			// The date is appended through Date's default toString format.
			datos= datos + "TOMADO CON FECHA DE "+fecha;
		}
		// With fecha null the output starts with this newline. For example, tipoTest "X",
		// valorObtenido "5", unidadesObtenido "mg" and nothing else set gives "\nTest de X: Valor
		// obtenido: 5 mg\n".
		datos=datos+"\nTest de "+tipoTest+": Valor obtenido: "+valorObtenido+" "+unidadesObtenido;
		// valorNormal must not be null here, or isEmpty throws a NullPointerException.
		if (!valorNormal.isEmpty()) {
			datos=datos+", Valor normal: "+valorNormal+" "+unidadesNormal;
		}
		datos=datos+"\n";
		// observaciones must also be non-null. When it is empty, the result ends right after the
		// test line.
		if (! observaciones.isEmpty()) {
			datos=datos+"Observaciones: "+observaciones+"\n";
		}
			
		return datos; 
	}
	
	
	
	
	
	
}
