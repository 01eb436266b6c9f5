package com.solsalor.csg.mobileid;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Keeps MenuItem2 entries unique and sorted; after construction or clear it holds "My Card" with
 * id -1.
 */
public class CardList extends ArrayList{

    public CardList(){
        clear();
    }

    public boolean addIfAbsent(MenuItem2 cardItem){
        if(this.contains(cardItem)) {
            return false;
        }
        else{
            super.add(cardItem);
            Collections.sort(this);
            return true;
        }
    }

    @Override
    public boolean add(Object anObject) {
        // Every add passes the duplicate check; non-MenuItem2 arguments throw ClassCastException.
        return this.addIfAbsent((MenuItem2)anObject);
    }

    public MenuItem2 getCardById(int id) {
        try{
        return (MenuItem2) this.get(indexOfCardId(id));
        }
        catch(IndexOutOfBoundsException aioobe){
            return null;
        }
    }

    @Override
    public void clear() {
        super.clear();

        //Always add the "My Card"
        addIfAbsent(new MenuItem2(-1,"ic_home.jpg","My Card"));
    }

    /**
     * Returns the first matching index, or -1 when none matches.
     */
    public int indexOfCardId(int id) {
        for(int i=0;i<this.size();i++){
            if(((MenuItem2)this.get(i)).getItemId()== id){
                return i;
            }
        }
        return -1;
    }
}
