package com.belvivia.useful;

import java.awt.BorderLayout;
import java.io.File;
import java.util.Arrays;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The folders of this machine as a tree; the path of the folder picked in it is shown in the
 * text field below.
 */
public class FileTree extends JPanel {

	private static final long serialVersionUID = -2903152398426870314L;

	private JTextField mDisplay = new JTextField();

	public FileTree() {
		super(new BorderLayout());
		// The hidden root holds one node per file system root.
		DefaultMutableTreeNode top = new DefaultMutableTreeNode();
		for (File root : File.listRoots()) {
			top.add(newNode(root));
		}
		final DefaultTreeModel model = new DefaultTreeModel(top);
		JTree tree = new JTree(model);
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		// A folder's subfolders are read when it is opened.
		tree.addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent e) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
				// Drops the placeholder child, or an earlier listing, so each opening rereads the
				// folder.
				node.removeAllChildren();
				// Only subfolders are listed. listFiles gives null for an unreadable folder, which
				// leaves the node childless.
				File[] children = ((File) node.getUserObject()).listFiles(File::isDirectory);
				if (children != null) {
					Arrays.sort(children);
					for (File child : children) {
						node.add(newNode(child));
					}
				}
				// Without this the tree keeps drawing the old children.
				model.nodeStructureChanged(node);
			}

			public void treeWillCollapse(TreeExpansionEvent e) {
			}
		});
		tree.addTreeSelectionListener(e -> {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
			mDisplay.setText(((File) node.getUserObject()).getAbsolutePath());
		});
		add(new JScrollPane(tree), BorderLayout.CENTER);
		add(mDisplay, BorderLayout.SOUTH);
	}

	/**
	 * A folder's node, shown by its name, with an empty child so that it can be opened.
	 */
	private static DefaultMutableTreeNode newNode(final File dir) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(dir) {
			private static final long serialVersionUID = 1L;

			@Override
			public String toString() {
				// A file system root has an empty name, so its path is shown instead.
				return dir.getName().isEmpty() ? dir.getPath() : dir.getName();
			}
		};
		// The placeholder makes the node show an expand handle; treeWillExpand replaces it.
		node.add(new DefaultMutableTreeNode());
		return node;
	}

	public JTextField getMDisplay() {
		return mDisplay;
	}
}
