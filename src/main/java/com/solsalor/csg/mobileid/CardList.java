package com.solsalor.csg.mobileid;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Keeps WebAction entries unique and sorted; after construction or clear it holds "My Card" with
 * id -1.
 */
public class CardList extends ArrayList{

    public CardList(){
        clear();
    }

    public boolean addIfAbsent(WebAction cardItem){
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
        // Every add passes the duplicate check; non-WebAction arguments throw ClassCastException.
        return this.addIfAbsent((WebAction)anObject);
    }

    public WebAction getCardById(int id) {
        try{
        return (WebAction) this.get(indexOfCardId(id));
        }
        catch(IndexOutOfBoundsException aioobe){
            return null;
        }
    }

    @Override
    public void clear() {
        super.clear();

        //Always add the "My Card"
        addIfAbsent(new WebAction(-1,"ic_home.jpg","My Card"));
    }

    /**
     * Returns the first matching index, or -1 when none matches.
     */
    public int indexOfCardId(int id) {
        for(int i=0;i<this.size();i++){
            if(((WebAction)this.get(i)).getItemId()== id){
                return i;
            }
        }
        return -1;
    }
}
