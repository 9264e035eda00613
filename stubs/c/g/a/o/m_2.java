// Stands for com.bumptech.glide.manager.RequestManagerTreeNode (R8 name c.g.a.o.m_2).
package c.g.a.o;

import com.bumptech.glide.manager.RequestManagerTreeNode;

public interface m_2 extends RequestManagerTreeNode {
    static m_2 of(RequestManagerTreeNode node) {
        return node::getDescendants;
    }
}
