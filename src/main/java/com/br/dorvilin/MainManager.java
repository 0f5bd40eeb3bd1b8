/*
 * Declares an empty public class, with no fields or methods.
 */
package com.br.dorvilin;

public class MainManager  {

}
