/*
 * Single-method interface that maps an int argument named proxy to an int.
 */
package com.fenberix.yaya.ui.adapter;

public interface IndexMapper
{
    int map(int proxy);
}
