/*
 * Maps a reply whose regeocode object carries a single formatted address string.
 */
package com.valrevan.immediateposition.data.entity.map;

public class GaoDeAddress {


	public RegeoCode regeocode;


	public static class RegeoCode{


		public String formatted_address;

	}
}
