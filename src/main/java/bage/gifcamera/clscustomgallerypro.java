/*
 * Builds a gallery of tile panels inside a two-way scroll view. Each added bitmap becomes a
 * bordered tile in the next grid slot, and the inner panel is resized so the scroll view can reach
 * it. _initialize must run first: it creates the class BA, resets the fields through
 * class_globals, then stores the mode and callback. A tile's position among the inner panel's
 * views equals the number of tiles added before it, which is the index _getthumbnailat takes.
 */
package bage.gifcamera;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Thumbnail gallery in a two-way scroll view: square tiles of _sizeingrid with _bordersize borders
 * in _bordercolor, in one scrolling row (mode 2) or in rows that wrap (any other mode). A click on a
 * tile calls the click sub of the callback module with the tile's panel.
 */
public class clscustomgallerypro {
private BA ba;
public Common __c = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv2d = null;
public int _sizeingrid = 0;
public int _bordersize = 0;
public int _bordercolor = 0;
public int _mode = 0;
public Object _callback = null;
public String _clicksub = "";
private void innerInitialize(BA _ba) throws Exception{
// The class BA is made only once; a second _initialize reuses it but still resets every field
// through class_globals.
if (ba == null) {
ba = new BA(_ba, this);
}
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Adds a tile showing the bitmap as view 0, with the id as the tile's Tag. The inner panel grows
 * to hold every tile.
 */
public String  _addthumbnail(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _id) throws Exception{
int _n = 0;
int _col = 0;
int _row = 0;
int _cols = 0;
PanelWrapper _p = null;
ImageViewWrapper _iv = null;
// The slot is the number of views already in the inner panel, so tiles fill in order with no gaps.
_n = _numberofthumbnails();
if (_mode==2) { 
_col = _n;
_row = 0;
 }else {
_cols = (int) (Common.Floor(_sv2d.getWidth()/(double)_sizeingrid));
_col = (int) (_n%_cols);
// Integer division by the column count. With a 1080 px view and 270 px tiles, cols is 4, so slot 5
// lands in column 1, row 1, at (270, 270).
_row = (int) (_n/(double)_cols);
 };
_p = new PanelWrapper();
_p.Initialize(ba,"Thumb");
_p.setColor(_bordercolor);
// The caller's id, not the slot, so a click can map back to the caller's own list.
_p.setTag((Object)(_id));
_sv2d.getPanel().AddView((android.view.View)(_p.getObject()),(int) (_col*_sizeingrid),(int) (_row*_sizeingrid),_sizeingrid,_sizeingrid);
_iv = new ImageViewWrapper();
_iv.Initialize(ba,"");
_iv.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
// The image is inset by the border on every side, so the tile colour shows as a frame; a 90 dip
// tile with 1 dip borders holds an 88 dip image.
_p.AddView((android.view.View)(_iv.getObject()),_bordersize,_bordersize,(int) (_sizeingrid-2*_bordersize),(int) (_sizeingrid-2*_bordersize));
if (_mode==2) { 
// In single-row mode the panel widens by one tile per addition.
_sv2d.getPanel().setWidth((int) ((_n+1)*_sizeingrid));
_sv2d.getPanel().setHeight(_sizeingrid);
 }else {
_sv2d.getPanel().setWidth(_sv2d.getWidth());
// In wrapping mode the panel keeps the view's width and grows as tall as the rows used so far.
_sv2d.getPanel().setHeight((int) ((_row+1)*_sizeingrid));
 };
return "";
}
/**
 * Adds the check mark as view 1 of the tile: its Tag and Visible both hold the checked state.
 */
public String  _addcheckbox(PanelWrapper _panel,boolean _checked) throws Exception{
ImageViewWrapper _iv = null;
_iv = new ImageViewWrapper();
_iv.Initialize(ba,"");
_iv.setColor(Common.Colors.Green);
_iv.setTag((Object)(_checked));
_iv.setVisible(_checked);
// The 20 dip square sits in the tile's top right corner, just inside the border.
_panel.AddView((android.view.View)(_iv.getObject()),(int) (_panel.getWidth()-Common.DipToCurrent((int) (20))-_bordersize),_bordersize,Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)));
return "";
}
public String  _class_globals() throws Exception{
_sv2d = new flm.b4a.scrollview2d.ScrollView2DWrapper();
_sizeingrid = Common.DipToCurrent((int) (90));
_bordersize = Common.DipToCurrent((int) (1));
_bordercolor = Common.Colors.Transparent;
_mode = 0;
_callback = null;
_clicksub = "";
return "";
}
public PanelWrapper  _getthumbnailat(int _index) throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
_p.setObject((BALayout)(_sv2d.getPanel().GetView(_index).getObject()));
return _p;
}
/**
 * The strings beside the click sub are empty in every caller, and nothing is called for them.
 */
public String  _initialize(BA _ba,PanelWrapper _parent,int _left,int _top,int _width,int _height,int _mode,Object _callback,String _title,String _clicksub,String _longclicksub,String _scrollsub) throws Exception{
innerInitialize(_ba);
// These assignments come after innerInitialize, because the class_globals it raises resets the
// mode, callback and click sub.
this._mode = _mode;
this._callback = _callback;
this._clicksub = _clicksub;
_sv2d.Initialize(ba,_width,_height,"sv2d");
_parent.AddView((android.view.View)(_sv2d.getObject()),_left,_top,_width,_height);
return "";
}
public int  _numberofthumbnails() throws Exception{
if (true) return _sv2d.getPanel().getNumberOfViews();
return 0;
}
public String  _thumb_click() throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
// The sender is the clicked tile panel, since every tile was initialized with the Thumb event
// prefix.
_p.setObject((BALayout)(Common.Sender(ba)));
Common.CallSub2(ba,_callback,_clicksub,(Object)(_p));
return "";
}
}
