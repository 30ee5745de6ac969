/*
 * Groups four package-visible int[][] fields, each starting as an empty array.
 */
package com.fenberix.yaya.view.widget;

/**
 * 坐标数据集合
 */
public class ArrayHolder {
    int[][] imgLoc1 = {};

    int imgOne[][] = {};

    int imgTwo[][] = {};

    int imgThree[][] = {};

}
