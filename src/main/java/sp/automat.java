/*
 * Runs a console ticket machine for trips among four cities. main loops, reading a departure
 * index, a destination index and a passenger count. It picks the fixed fare and route text for
 * that pair and passes the fare to spocti, which applies discounts and a return option. The result
 * goes to vypis for printing and, through the shared cenaJizdenky field, to potvrzeni; on
 * confirmation, potvrzeni calls platit to take payment and VraceniPenez to split the change into
 * coins. All methods share static state: the ANO/NE flags printed on the ticket, the druh switch
 * that picks spocti's menu, and the stock counters that stop the loop once tickets run out.
 */
package sp;

import java.util.Scanner;

public class automat {

    // cena jizdenek
    private static int PP = 100; //co da se plati (Prahy a Plzne)
    private static String sPP = "Doba jizdy: 1 hod 42 min, delka trasy: 113km.";
    private static int PB = 210; //co da se plati (Prahy a Brna)
    private static String sPB = "Doba jizdy: 2 hod 37 min, delka trasy: 255km.";
    private static int PC = 222; //co da se plati (Prahy a Ceskych Budejovic)
    private static String sPC = "Doba jizdy: 2 hod 40 min, delka trasy: 169km.";
    private static int CB = 306; //co da se plati (Ceskych Budejovic a Brna)
    private static String sCB = "Doba jizdy: 4 hod 27 min, delka trasy: 236km.";
    private static int CP = 180; //co da se plati (Ceskych Budejovic a Plzne)
    private static String sCP = "Doba jizdy: 1 hod 56 min, delka trasy: 136km.";
    private static int BP = 478; //co da se plati (Brna a Plzne)
    private static String sBP = "Doba jizdy: 6 hod 37 min, delka trasy: 372km.";
    
    /**
     * One Scanner is shared by every method, so tokens are consumed in the order the methods
     * prompt for them.
     */
    private static Scanner sc = new Scanner(System.in);
    /**
     * zpet, slev and skup hold ANO or NE and are printed as is by vypis; main resets zpet and skup
     * each round, while slev is set by each menu choice in spocti.
     */
    private static String zpet = "NE"; //zda si zvolil zpatecni jizdenku
    private static String slev = "NE"; //zda byla uplatnena sleva
    private static String skup = "NE"; //je jizdenek pro nekolik lidi
    /**
     * Static copy of the current price; main stores spocti's result here because potvrzeni reads
     * this field instead of taking a parameter.
     */
    private static int cenaJizdenky = 0; //promnena pro vypocet ceny
    /**
     * True makes spocti offer the card discounts and the return question; main sets it false for
     * groups, and spocti's group branch sets it back to true so the next buyer starts from the
     * card menu.
     */
    private static boolean druh = true; //jen jedna sleva
    private static int pocet = 0; //pocet vyrobenych jizdenek
    /**
     * platit prints a ticket only while pocet does not exceed this value; starting from 0 and 3,
     * tickets print at pocet 0 to 3, so the fifth paid ticket is refused.
     */
    private static int jizdenky = 3; //pocet dobrych roli s jizdenkami
    /**
     * Cleared by platit when the stock is exceeded; main tests it only at the top of each loop
     * round.
     */
    private static boolean funkcnost = true; //funkceni celeho automatu
    
    
    
    /**
     * Splits the change greedily into 50, 20, 10, 5, 2 and 1 Kc coins, largest first, and prints
     * the counts; for example, 87 gives one each of 50, 20, 10, 5 and 2 and no 1 Kc coin. For 0 it
     * prints a nothing-to-return notice and then the line with every count at zero.
     */
    public static void VraceniPenez(int vraceno){
        // vraceni penez - mince
        int dvacka = 0;
        int deset = 0;
        int pet = 0;
        int dva = 0;
        int jedna = 0;
        int pade = 0;
        if( vraceno != 0)
        {
            // Each loop subtracts one coin value until the remainder is below it, so after the 1
            // Kc loop the remainder is 0 for any positive input.
            while (vraceno >= 50) {
                vraceno = vraceno - 50;
                pade++;
            }
            // vraceni penez - mince
            while (vraceno >= 20) {
                vraceno = vraceno - 20;
                dvacka++;
            }
            while (vraceno >= 10) {
                vraceno = vraceno - 10;
                deset++;
            } //vraceni penez - mince
            while (vraceno >= 5) {
                vraceno = vraceno - 5;
                pet++;
            }
            // vraceni penez - mince
            while (vraceno >= 2) {
                vraceno = vraceno - 2;
                dva++;
            }
            // vraceni penez - mince
            while (vraceno >= 1) { 
                vraceno = vraceno - 1;
                jedna++;
            }
        }
        else {
            System.out.println("Není co vrátit");
        }
        System.out.println("Bylo vraceno v mincich: "+pade+" x 50Kc, "+dvacka+" x 20Kc, "+deset+" x 10Kc, "+pet+" x 5Kc, "+dva+" x 2Kc, "+jedna+"x 1Kc.");
    }
    
    //-------------------vypocet ceny jizdenky------------------ 
    static int spocti(int nova, double koefSlevy) {      
        //-------------------slevy------------------ 
        char znakSleva ; //promenna ze skenovaciho kodu karty
        System.out.println("Pomoci ciselne klavesnice si zvolte druh slevy (prilozte kartu).");   
        
        if (druh) { 
            //varianty slev
            System.out.println("0 - IN25");
            System.out.println("1 - IN50");
            System.out.println("2 - IN senior");
            System.out.println("3 - Zadna sleva");
            
            // Only the first character of the token counts, so the input 12 is read as 1.
            znakSleva = sc.next().charAt(0);
            
            // Characters below '0' or above '3' are asked for again.
            while (znakSleva < '0' || znakSleva > '3') {
                System.out.println("Zadali jste spatnou slevu.");
                System.out.print("Zadejte slevu znova: ");
                znakSleva = sc.next().charAt(0);
                System.out.println("");
            }
            // The loop above admits only the characters 0 to 3, so exactly one of the four cases
            // runs.
            switch (znakSleva) { 
                case '0': {
                    nova = (int)(koefSlevy*nova*(0.75));
                    slev = "ANO";
                    break;
                }
                case '1': {
                    nova = (int)(koefSlevy*nova*(0.5));
                    slev = "ANO";
                    break;
                }
                case '2': {
                    nova = (int)(koefSlevy*nova*(0.8));
                    slev = "ANO";
                    break;
                }
                case '3' : {
                    nova = (int)(nova*(koefSlevy));
                    slev = "NE";
                    break;
                }
                default:
                    break;
            }
            
            //-------------------zpatecni jizdenka------------------ 
            System.out.println("Prejete si zpatecni jizdenku?");
            
            //varianty ovedeni zpatecni jizdenky
            System.out.println("0 - ANO");
            System.out.println("1 - NE");
            // Read with nextInt, unlike the discount menu's character read, so the whole token
            // must be an integer.
            int jo = sc.nextInt();
            while ((jo != 0) && (jo != 1 )) { //Jestli vubec chce zpatecni jizdenku
                System.out.println("Zadali jste spatnou variantu.");
                System.out.print("Zadejte znova: ");
                jo = sc.nextInt();
            }
            // The return factor multiplies the already discounted nova by koefSlevy and 0.7 again;
            // slev keeps what the card choice set.
            if (jo == 0) {
                nova = (int)(koefSlevy*nova*(0.7));
                zpet = "ANO";
            }
        }
        else { //skupinova jizdenka
            // Group buyers choose only between a return and no discount; the card discounts are
            // not offered in this branch.
            System.out.println("0 - Zpatecni jizdenka");
            System.out.println("1 - Zadna sleva");
            
            znakSleva = sc.next().charAt(0);
	    druh = true; //ukoncenim ifu se umozni dalsi nakup slev mezi dvema jizdenkama
            while (znakSleva < '0' || znakSleva > '1') {
                System.out.println("Zadali jste spatnou slevu.");
                System.out.print("Zadejte slevu znova: ");
                znakSleva = sc.next().charAt(0);
                System.out.println("");
            }
            switch (znakSleva) { 
                case '0': {
                    nova = (int)(koefSlevy*nova*(0.7));
                    zpet = "ANO";
                    slev = "NE";
                    break;
                }
                case '1': {
                    nova = (int)(nova*(koefSlevy));
                    slev = "NE";
                    break;
                }
                default:
                    break;
            }
        }
        return nova;
    }

   /**
    * Prints the ticket summary. The route, passenger count, price and route text come as
    * parameters, while the return, group and discount flags are read from the shared fields set by
    * main and spocti, so it must run after spocti. The cenaJizdenky parameter hides the static
    * field of the same name.
    */
   public static void vypis( String odkud, String kam, int os, int cenaJizdenky, String tisk){    
        //Vypis jizdenky na konci vybírání (druh, slevy, cena, z, do, pocet,...):
        System.out.println("-------------------Jizdenka---------------------------");
        System.out.println("Z: "+ odkud + " do: " + kam);
        System.out.println("Zpatecni jizdenka: "+ zpet + " Pocet osob: " + os);
        System.out.println("Skupinova jizdenka: "+ skup +" Sleva: "+slev);
        System.out.println("Cena: "+cenaJizdenky + "Kc " + tisk);
        System.out.println("------------------------------------------------------");
   }
   
   /**
    * Asks for payment until the amount covers the price. It then either prints the ticket and the
    * change or, when the stock is exceeded, hands back the whole payment and clears funkcnost. The
    * change is the amount paid minus the price; for example, paying 200 for 113 gives 87.
    */
   public static void platit(int cenaJizdenky) {
                
        System.out.println("Zaplatit: " + cenaJizdenky + "Kc");
        
        System.out.print("Placeno: ");
        int plat = sc.nextInt();
        // Underpayment is asked again with no limit; any amount at or above the price ends the
        // loop.
        while (plat < cenaJizdenky) {
            System.out.println("Tato castka: " + plat + "Kc nestaci na zaplaceni: " + cenaJizdenky +"Kc");
            System.out.println("");
            System.out.println("Zadejte pozadovanou castku znovu.");
            System.out.println("Zaplatit: " + cenaJizdenky + "Kc");
        
            System.out.print("Placeno: ");
            plat = sc.nextInt();
        }
        // The stock check comes after payment, so a refused sale still reads the money and then
        // returns all of it; pocet is not incremented on that path.
        if (pocet > jizdenky) {
            System.out.println("Z technickych duvodu neni mozne vytisknout vasi jizdenku.");
            System.out.println("Odeberte si prosim sve penize " + plat +"Kč");
            System.out.println("");
            funkcnost = false;
        }
        else {
            pocet++; //pocet vytistenych jizdenek
            System.out.println("Vraceno: " + (plat - cenaJizdenky) + "Kc");
            VraceniPenez((plat - cenaJizdenky));
            System.out.println("");
            System.out.println("Odeberte si prosim Vasi jizdenku.");
            System.out.println("");
        }    
   }
   /**
    * Asks for confirmation; on 0 it pays the fare stored in the cenaJizdenky field, which main
    * must set from spocti before calling. Choosing 1 cancels without touching pocet or funkcnost.
    */
   public static void potvrzeni() {//potvrzeni o nakupu jizdenky
       System.out.println("Opravdu si prejete tuto jizdenku?");
       System.out.println("0 - ANO");
       System.out.println("1 - NE");
       int chci = sc.nextInt();
       while ((chci != 0) && (chci != 1) ) {                              
                System.out.println("Zadali jste spatnou variantu.");
                System.out.print("Zadejte znova: ");
                chci = sc.nextInt();
       }
       if (chci == 0) {
          platit(cenaJizdenky);
       }
       else {
           System.out.println("Objednavka byla stornovana!");
       }
           
   }
    /**
     * Each loop round sells at most one ticket. Invalid city choices or a same-city pair restart
     * the round with continue, and the loop ends only after platit clears funkcnost.
     */
    public static void main(String[] args) {
        
        int os = 0; //pocet osob
       
        int from; //odkud
        int to; //kam
        // Reset to 1.0 each round, and only a group count changes it.
        double koefSlevy = 1.0;
        while(funkcnost) {//cela prace automatu
            // Resets the price, the group factor and the group and return flags before each new selection.
            cenaJizdenky = 0; //nulovani ceny na beznou
            koefSlevy = 1.0; skup = "NE"; zpet = "NE";
            
            //-------------------vyber mesta------------------ 
            System.out.println("Jizdenku lze zakoupit mezi mesty: Praha, Plzen, Brno a Ceske Budejovice.");
            System.out.println("Pomoci ciselne klavesnice si zvolte misto odjezdu.");   
            System.out.println("0 - Praha");
            System.out.println("1 - Plzen");
            System.out.println("2 - Ceske Budejovice");
            System.out.println("3 - Brno");

            from = sc.nextInt(); //z ciselne klavistnice

            // Indices 4 and above are refused before the destination is asked.
            if (from >= 4) {
                System.out.println("Zadali jste spatny vyber mesta.");
                System.out.println("");
                continue;
            }

            
            //koncaca destinace
            System.out.println("Pomoci ciselne klavesnice si zvolte koncove misto.");   
            System.out.println("0 - Praha");
            System.out.println("1 - Plzen");
            System.out.println("2 - Ceske Budejovice");
            System.out.println("3 - Brno");

            to = sc.nextInt();//z ciselne klavistnice

            if (to >= 4) {
                System.out.println("Zadali jste spatny vyber mesta.");
                System.out.println("");
                continue;
            }
                    
                    
            // The four conditions together amount to from == to.
            if((from == 1 && to == 1) || (from ==2 && to==2) || (from ==3 && to==3) || (from ==0 && to == 0)) {
                //nelze vybrat z mesta A do mesta A
                System.out.println("Nelze zakoupit jizdenku pro zvoleni techto mest!");
                
                System.out.println("");
                continue;
            }
            System.out.print("Pocet osob: ");
            os = sc.nextInt(); //jlenka moze byt pouzita pro nekolik osob
            // Re-asks until the count is at least 1.
            while(os <= 0) {//POCET OSOB = NULA NEBO MENE =SPATNE
                System.out.println("Nelze zadat pocet osob: 0.");
                System.out.print("Zadejte pocet osob znova: ");
                os = sc.nextInt();
                System.out.println(" ");
            }
            // Zero or fewer persons are rejected above. Any count over 1 switches spocti to the group
            // branch through druh.
            if (os > 1) {
                // The group factor is 0.85 per person; for example, two persons give 1.7, so the
                // 100 Kc fare with no further discount costs (int)(100*1.7) = 170. slev shows ANO
                // here, but spocti's group branch then sets it to NE.
                koefSlevy = (os * 0.85);
                skup = "ANO";
                slev = "ANO";
                druh = false; 
            }
            // Each of the twelve ordered pairs of distinct cities matches exactly one block. Both
            // directions share a fare and route text, and every block runs spocti, vypis and
            // potvrzeni in that order.
            if ((from==0) && (to == 1) ) {
                cenaJizdenky = spocti(PP,koefSlevy);
                String odkud = "Prahy";
                String kam = "Plzne"; 
                vypis(odkud,kam,os, cenaJizdenky, sPP);
                potvrzeni();
            }
            if ((from==1) && (to == 0) ) {
                cenaJizdenky = spocti(PP,koefSlevy);
                String odkud = "Plzne";
                String kam = "Prahy"; 
                vypis(odkud,kam,os, cenaJizdenky, sPP);
                potvrzeni();
            }
            if ((from==0) && (to == 2) ) {
                cenaJizdenky = spocti(PC,koefSlevy);
                String odkud = "Prahy";
                String kam = "Ceskych Budejovic";   
                vypis(odkud,kam,os, cenaJizdenky, sPC);
                potvrzeni();
            }
            if ((from==2) && (to == 0) ) {
                cenaJizdenky = spocti(PC,koefSlevy);
                String odkud = "Ceskych Budejovic";
                String kam = "Prahy";   
                vypis(odkud,kam,os, cenaJizdenky, sPC);
                potvrzeni();
            }
            if ((from==0) && (to == 3) ) {
                cenaJizdenky = spocti(PB,koefSlevy);
                String odkud = "Prahy";
                String kam = "Brna"; 
                vypis(odkud,kam,os, cenaJizdenky, sPB);
                potvrzeni();
            }
            if ((from==3) && (to == 0) ) {
                cenaJizdenky = spocti(PB,koefSlevy);
                String odkud = "Brna";
                String kam = "Prahy"; 
                vypis(odkud,kam,os, cenaJizdenky, sPB);
                potvrzeni();
            }
            if ((from==1) && (to == 2) ) {
                cenaJizdenky = spocti(CP,koefSlevy);
                String odkud = "Plzne";
                String kam = "Ceskych Budejovic"; 
                vypis(odkud,kam,os, cenaJizdenky,sCP);
                potvrzeni();
            }
            if ((from==2) && (to == 1) ) {
                cenaJizdenky = spocti(CP,koefSlevy);
                String odkud = "Ceskych Budejovic";
                String kam = "Plzne";   
                vypis(odkud,kam,os, cenaJizdenky,sCP);
                potvrzeni();
            }
            if ((from==1) && (to == 3) ) {
                cenaJizdenky = spocti(BP,koefSlevy);
                String odkud = "Plzne";
                String kam = "Brna";    
                vypis(odkud,kam,os, cenaJizdenky, sBP);
                potvrzeni();
            }
            if ((from==3) && (to == 1) ) {
                cenaJizdenky = spocti(BP,koefSlevy);
                String odkud = "Brna";
                String kam = "Plzne";       
                vypis(odkud,kam,os, cenaJizdenky, sBP);
                potvrzeni();
            }
            if ((from==2) && (to == 3) ) {
                cenaJizdenky = spocti(CB,koefSlevy);
                String odkud = "Ceskych Budejovic";
                String kam = "Brna";  
                vypis(odkud, kam,os, cenaJizdenky, sCB);
                potvrzeni();
            }
            if ((from==3) && (to == 2) ) {
                cenaJizdenky = spocti(CB,koefSlevy);
                String odkud = "Brna";
                String kam = "Ceskych Budejovic";       
                vypis(odkud, kam,os, cenaJizdenky, sCB);
                potvrzeni();
            }
            
        }
        // Reached only after platit has cleared funkcnost and the current round has finished.
        System.out.println("Automate je mimo provoz!!!");
    }
      
}
