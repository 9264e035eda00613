/*
 * Turns a list of order lines into one display string: each line becomes its quantity, " x ", and
 * its unit price formatted by CurrencyFormatter, with " +++ " between lines, all worked out once
 * in the constructor.
 */
package app.model;

import app.main.support.CurrencyFormatter;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;

public class OrderSummary
{
    /**
     * Only the quantity and unit price are kept; the currency and priced arguments are not stored.
     */
    public static class OrderLine
    {
        public long quantity;
        public BigDecimal unitPrice;
        
        public OrderLine(String currency, long priced, long q, BigDecimal p)
        {
            quantity = q;
            unitPrice = p;
        }
    }
    
    public List<OrderLine> lines;
    public String text;
    
    public OrderSummary(List<OrderLine> orderLines)
    {
        // Keeps the caller's list reference, so later changes to that list show in lines but not
        // in text, which is built only here.
        lines = orderLines;
        StringBuilder chain = new StringBuilder();
        
        // An empty list gives an empty text; a null list throws NullPointerException on size().
        for(int order = 0; order < orderLines.size(); order++)
        {
            OrderLine line = orderLines.get(order);                
            String unitPrice = CurrencyFormatter.instance.formatDecimal(line.unitPrice);
            
            // The quantity uses the default locale's grouping, so 1200 prints as "1,200" in a US
            // locale.
            chain.append(NumberFormat.getNumberInstance().format(line.quantity)).append(" x ").append(unitPrice);
            
            // The separator goes only between entries: two lines give "A +++ B", with no separator
            // after the last one.
            if(order < orderLines.size() - 1)
                chain.append(" +++ ");
        }
        
        text = chain.toString();
    }
}
