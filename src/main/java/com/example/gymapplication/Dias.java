/*
 * Immutable holder for one week card: the constructor sets all seven values once and the getters
 * only read them. DayFragment's RVAdapter binds each card to a list row, showing the week number,
 * the four circle labels, the day number or the rest layout, and the percentage.
 */
package com.example.gymapplication;

/**
 * One week card: the week number, four circle labels, the day number (0 for a rest day) and the
 * percentage done.
 */
public class Dias {
    private int semaana;
    private int circleDay1,circleDay2,circleDay3,circleDay4;
    /**
     * The test binds Dias(2, 9, 10, 11, 12, 0, 0) and expects the rest layout shown and the day
     * texts empty.
     */
    private int dia;
    /**
     * Shown with a percent sign, so 40 appears as "40%".
     */
    private int porcentaje;

    public Dias(int semaana, int circleDay1, int circleDay2, int circleDay3, int circleDay4, int dia, int porcentaje) {
        this.semaana = semaana;
        this.circleDay1 = circleDay1;
        this.circleDay2 = circleDay2;
        this.circleDay3 = circleDay3;
        this.circleDay4 = circleDay4;
        this.dia = dia;
        this.porcentaje = porcentaje;
    }

    public int getSemaana() {
        return semaana;
    }

    public int getCircleDay1() {
        return circleDay1;
    }

    public int getCircleDay2() {
        return circleDay2;
    }

    public int getCircleDay3() {
        return circleDay3;
    }

    public int getCircleDay4() {
        return circleDay4;
    }

    public int getDia() {
        return dia;
    }

    public int getPorcentaje() {
        return porcentaje;
    }
}
