package com.dorrotra.colombo.stupidgame;

class vite {
    // numero di vite, condiviso a livello di classe
    static private int vite=3;
    static int getVite(){
    	return vite;
    }
    /**
     * Stores any int, zero or negative included; every caller shares this count.
     */
    static void setVite(int newVite){
    	vite=newVite;
    }
}
