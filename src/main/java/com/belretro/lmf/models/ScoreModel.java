/*
 * Plain holder for six strings, two per side. Suffix 1 marks one team and suffix 2 the other,
 * across name, crest and score.
 */
package com.belretro.lmf.models;

/**
 * Score header of one match: both teams, their crests and goals, kept as strings.
 */
public class ScoreModel {
    String equipo1;
    String equipo2;
    String escudo1;
    String escudo2;
    /**
     * Scores are text, so deciding a winner means parsing both into numbers first. Nothing here
     * checks that they hold digits or that they are set.
     */
    String score1;
    String score2;

    public String getEquipo1() {
        return equipo1;
    }

    public void setEquipo1(String equipo1) {
        this.equipo1 = equipo1;
    }

    public String getEquipo2() {
        return equipo2;
    }

    public void setEquipo2(String equipo2) {
        this.equipo2 = equipo2;
    }

    public String getEscudo1() {
        return escudo1;
    }

    public void setEscudo1(String escudo1) {
        this.escudo1 = escudo1;
    }

    public String getEscudo2() {
        return escudo2;
    }

    public void setEscudo2(String escudo2) {
        this.escudo2 = escudo2;
    }

    public String getScore1() {
        return score1;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public String getScore2() {
        return score2;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }
}
